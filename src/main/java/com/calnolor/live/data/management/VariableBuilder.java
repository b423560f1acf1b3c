package com.calnolor.live.data.management;

import com.calnolor.live.data.modeling.Variable;

/**
 * 
 * VariableBuilder
 * 
 * Builds named variables
 * 
 */
public class VariableBuilder {

    /**
     * Build
     * @param name
     * @return
     */
    public static Variable build(String name) {
        // Only the name is set; the variable has no entity instance yet.
        final Variable variable = new Variable();
        variable.setName(name);
        return variable;
    }

}
