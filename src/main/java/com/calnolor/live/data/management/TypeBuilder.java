package com.calnolor.live.data.management;

import com.calnolor.live.data.modeling.Type;

import notary.Label;

/**
 * 
 * TypeBuilder
 * 
 * Builds named types
 * 
 */
public class TypeBuilder {

    /**
     * Build
     * @param name The name of the type to build
     * @return A new type
     */
    public static Type build(String name) {
        // The type carries only its label, built from the given name.
        final Type type = new Type();
        type.setName(Label.create(name));
        return type;
    }

}
