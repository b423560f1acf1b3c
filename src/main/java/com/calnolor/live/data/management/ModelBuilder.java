package com.calnolor.live.data.management;

import com.calnolor.live.data.modeling.Model;

/**
 * 
 * ModelBuilder
 * 
 * Builds data models
 * 
 */
public class ModelBuilder {

    /**
     * Build
     * @return
     */
    public static Model build() {
        // Returns a new empty Model each call; nothing is shared between calls.
        return new Model();
    }

}
