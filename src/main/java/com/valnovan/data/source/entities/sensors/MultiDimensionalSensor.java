/*
 * Sensor whose dimensions are a list of other Sensor objects; the list reference is stored and
 * returned as is, not copied.
 */
package com.valnovan.data.source.entities.sensors;

import java.util.List;

public class MultiDimensionalSensor extends Sensor {

    private List<Sensor> sensorDimensions;

    public List<Sensor> getSensorDimensions() {
        return sensorDimensions;
    }

    public void setSensorDimensions(List<Sensor> sensorDimensions) {
        this.sensorDimensions = sensorDimensions;
    }
}
