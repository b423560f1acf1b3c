/*
 * Ties a model property to its Type and to the Variable holding its value. All four fields start
 * null, and setters store what they get without checks.
 */
package com.calnolor.live.data;

import com.calnolor.live.data.modeling.Type;
import com.calnolor.live.data.modeling.Variable;

import notary.Label;

/**
 * A named, typed property of a model, holding its variable.
 */
public class Property {

    private String id;
    /**
     * The name is a Label, not a plain string, unlike the id.
     */
    private Label name;
    /**
     * A Type is itself a Model that may list super types.
     */
    private Type type;
    private Variable variable;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Label getName() {
        return name;
    }

    public void setName(Label name) {
        this.name = name;
    }

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public Variable getVariable() {
        return variable;
    }

    public void setVariable(Variable variable) {
        this.variable = variable;
    }
}
