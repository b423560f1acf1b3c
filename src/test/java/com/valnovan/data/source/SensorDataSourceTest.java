/*
 * Exercises SensorDataSource for plain and multi-dimensional sensors, first against the shared
 * StandIns services on the default port, then against a private in-memory MongoServer. getSensor
 * rebuilds a MultiDimensionalSensor with its ordered dimension list when the stored record is one.
 * getSensorByType returns the newest sensor of a type. Misses return an empty Sensor object rather
 * than null. The second test deletes a plain sensor straight from the "Sensors" collection to show
 * that a later multi-dimensional save still gets a distinct id.
 */
package com.valnovan.data.source;

import com.valnovan.data.source.entities.sensors.MultiDimensionalSensor;
import com.valnovan.data.source.entities.sensors.Sensor;

import com.mongodb.BasicDBObject;
import com.mongodb.MongoClient;

import de.bwaldvogel.mongo.MongoServer;
import de.bwaldvogel.mongo.backend.memory.MemoryBackend;

import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.UUID;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

public class SensorDataSourceTest {

    @BeforeClass
    public static void start() throws Exception {
        stubs.StandIns.start();
    }

    @Test
    public void savesAndFindsSensors() throws Exception {
        SensorDataSource source = new SensorDataSource();
        source.setIpAddress("127.0.0.1");
        source.setServerPort(27017);
        // A fresh type, as the MongoDB stand-in may outlive this run.
        String type = "wind " + UUID.randomUUID();
        Sensor speed = new Sensor();
        speed.setType(type);
        long speedId = source.saveSensor(speed).getId();
        MultiDimensionalSensor wind = new MultiDimensionalSensor();
        wind.setType(type);
        // The first dimension is the saved speed sensor with its id, and the second was never
        // saved; the read-back list must keep both, in this order.
        wind.setSensorDimensions(Arrays.asList(speed, new Sensor()));
        long windId = source.saveMultiDimensionalSensor(wind).getId();

        assertEquals(type, source.getSensor(speedId).getType());
        // The cast succeeds only if getSensor rebuilds the subclass from the stored record.
        MultiDimensionalSensor read = (MultiDimensionalSensor) source.getSensor(windId);
        assertEquals(speedId, read.getSensorDimensions().get(0).getId());
        assertEquals(2, read.getSensorDimensions().size());
        // The newest of the type.
        assertEquals(windId, source.getSensorByType(type).getId());

        // No sensor has id 0, and the miss yields an object of exactly class Sensor, neither null
        // nor the subclass.
        assertEquals(Sensor.class, source.getSensor(0).getClass());
        // An unknown type likewise yields a Sensor whose type is null, not a null result.
        assertNull(source.getSensorByType("none " + type).getType());
    }

    /**
     * Reads go to the server that the setters name, and an id is never given twice, even after a
     * deletion.
     */
    @Test
    public void readsFromTheConfiguredServerAndNeverReusesAnId() throws Exception {
        MongoServer server = new MongoServer(new MemoryBackend());
        InetSocketAddress address = server.bind();
        try {
            SensorDataSource source = new SensorDataSource();
            source.setIpAddress(address.getHostString());
            source.setServerPort(address.getPort());
            Sensor first = source.saveSensor(new Sensor());
            Sensor second = new Sensor();
            second.setType("rain");
            source.saveSensor(second);
            // Deleting the first plain sensor leaves one stored record, yet the multi-dimensional
            // save below must still get an id different from the second's.
            new MongoClient(address.getHostString(), address.getPort()).getDB("GeoAPIDatabase")
                    .getCollection("Sensors").remove(new BasicDBObject("id", first.getId()));

            assertNotEquals(second.getId(), source.saveMultiDimensionalSensor(new MultiDimensionalSensor()).getId());
            assertEquals("rain", source.getSensor(second.getId()).getType());
            // The remaining "rain" sensor is still the one found by type after the deletion and
            // the later save.
            assertEquals(second.getId(), source.getSensorByType("rain").getId());
        } finally {
            server.shutdownNow();
        }
    }
}
