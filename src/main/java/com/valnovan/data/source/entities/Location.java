/*
 * Holds a location as a mutable bean: a numeric id plus latitude and longitude as doubles, each
 * read and written through its own getter and setter with no range checks.
 */
package com.valnovan.data.source.entities;

/**
 * A point on the globe with a numeric id.
 */
public class Location {

    private long id;
    private double latitude;
    private double longitude;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
