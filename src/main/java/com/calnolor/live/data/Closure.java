/*
 * Pairs a lambda with a variable model of its own; call applies the lambda to that model, so
 * setLambda must come before call or call throws a NullPointerException.
 */
package com.calnolor.live.data;

import com.calnolor.live.data.modeling.Model;

public class Closure<OutputType> {

    private final Model variableMap = new Model();
    private Lambda<OutputType, Model> lambda;

    public Closure() {

    }

    public Model getVariableMap() {
        return variableMap;
    }

    public Lambda<OutputType, Model> getLambda() {
        return lambda;
    }

    public void setLambda(Lambda<OutputType, Model> lambda) {
        this.lambda = lambda;
    }

    public OutputType call() {
        return lambda.apply(variableMap);
    }

}
