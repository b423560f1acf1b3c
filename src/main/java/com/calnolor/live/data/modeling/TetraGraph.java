/*
 * Groups a Vector of TetraGram values with its own time, frequency and amplitude vectors and an
 * untyped data object. The accessors store and return references as given, and nothing ties the
 * graph's vectors to those of its tetragrams.
 */
package com.calnolor.live.data.modeling;

import java.util.Vector;

public class TetraGraph {

    private Vector<TetraGram> tetragram;

    private Vector time;

    private Vector frequency;

    private Vector amplitude;

    private Object data;

    public Vector<TetraGram> getTetragram() {
        return tetragram;
    }

    /**
     * Keeps the caller's Vector itself, so later changes to it show through getTetragram.
     */
    public void setTetragram(Vector<TetraGram> tetragram) {
        this.tetragram = tetragram;
    }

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

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

}
