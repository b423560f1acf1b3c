package com.calnolor.live.data.tracking;

import com.calnolor.live.data.modeling.Model;
import com.calnolor.live.data.modeling.Type;

/**
 * An instance of a type, and the model it lives in. The model has no getter, so it stays out of
 * the JSON (it holds the variable that holds this instance).
 */
public class Instance {

    private Type type;
    private Model entity;

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public void setEntity(Model entity) {
        this.entity = entity;
    }
}
