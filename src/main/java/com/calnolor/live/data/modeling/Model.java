/*
 * Holds a model's id, label, parent model and a list of properties, where each Variable is wrapped
 * in a Property and found by the value of that property's name. put, addProperty and
 * hasPropertyNamed create the list if it is missing.
 */
package com.calnolor.live.data.modeling;

import com.calnolor.live.data.Property;
import com.calnolor.live.data.management.PropertyBuilder;

import java.util.ArrayList;
import java.util.List;

import notary.Label;

public class Model {

    private String id;

    private Label name;

    public boolean hasPropertyNamed(String propertyName) {

        // A null list is replaced by an empty one so later lookups don't meet null, and with
        // nothing stored the answer is false.
        if (null == properties) {
            properties = new ArrayList<Property>();
            // we had nothing to look at.
            return false;
        }

        for (Property property : properties) {
            if (property.getName().getValue().equals(propertyName)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Always appends and returns true, and any earlier property with the same name is kept, so get
     * still finds the earlier variable.
     */
    public boolean put(String key, Variable value) {

        if (null == properties) {
            properties = new ArrayList<Property>();
        }

        Property property = PropertyBuilder.build(key, value.getName());
        property.setVariable(value);

        properties.add(property);

        return true;
    }

    /**
     * Scans the list in order and returns the first match, or null if none matches; the list must
     * already exist through put, addProperty, setProperties or hasPropertyNamed.
     */
    public Variable get(String key) {

        for (Property property : properties) {
            if (property.getName().getValue().equals(key)) {
                return property.getVariable();
            }
        }

        return null;
    }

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
    private Model parentModel;

    private List<Property> properties;

    public Model getParentModel() {
        return parentModel;
    }

    public void setParentModel(Model parentModel) {
        this.parentModel = parentModel;
    }

    public List<Property> getProperties() {
        return properties;
    }

    public void setProperties(List<Property> properties) {
        this.properties = properties;
    }

    public void addProperty(Property property) {

        if (null == getProperties()) {
            setProperties(new ArrayList<Property>());
        }

        getProperties().add(property);
    }

}
