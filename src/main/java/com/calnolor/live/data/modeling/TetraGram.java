/*
 * Holds raw Vector series for time, frequency and amplitude plus a Model as its data, all set and
 * read through plain accessors; nothing checks that the vectors match in length or element type.
 */
package com.calnolor.live.data.modeling;

import java.util.Vector;

/**
 * Contains a collection of time, data.
 */
public class TetraGram {

    private Vector time;

    private Vector frequency;

    private Vector amplitude;

    private Model data;

    public Vector getTime() {
        return time;
    }

    public void setTime(Vector time) {
        this.time = time;
    }

    public Vector getFrequency() {
        return frequency;
    }

    public void setFrequency(Vector frequency) {
        this.frequency = frequency;
    }

    public Vector getAmplitude() {
        return amplitude;
    }

    public void setAmplitude(Vector amplitude) {
        this.amplitude = amplitude;
    }

    public Model getData() {
        return data;
    }

    public void setData(Model data) {
        this.data = data;
    }

}
