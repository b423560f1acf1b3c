package com.calnolor.live.data.management;

import com.calnolor.live.data.Property;

import notary.Label;

/**
 * 
 * PropertyBuilder
 * 
 * Builds properties of a data model
 * 
 */
public class PropertyBuilder {

    /**
     * Build
     * @param name
     * @param typeName
     * @return
     */
    public static Property build(String name, String typeName) {
        // The same name labels the property and its variable, so the two always match.
        final Property property = new Property();
        property.setName(Label.create(name));
        property.setType(TypeBuilder.build(typeName));
        property.setVariable(VariableBuilder.build(name));
        return property;
    }

}
