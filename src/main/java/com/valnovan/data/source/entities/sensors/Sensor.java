package com.valnovan.data.source.entities.sensors;

/**
 * A sensor with a numeric id and a type name it can be looked up by.
 */
public class Sensor {

    private long id;
    private String type;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
