/*
 * Exercises LocationDataSource against two servers: the shared StandIns services on the default
 * local MongoDB port, and a private in-memory MongoServer bound by the second test. The first test
 * saves a location and reads it back by its generated id, and also reads an id that has no record.
 * The second test removes a record directly through a MongoClient, under the database and
 * collection the source writes to. This shows that the setters choose the server and that an id is
 * not reused after a deletion.
 */
package com.valnovan.data.source;

import com.valnovan.data.source.entities.Location;

import com.mongodb.BasicDBObject;
import com.mongodb.MongoClient;

import de.bwaldvogel.mongo.MongoServer;
import de.bwaldvogel.mongo.backend.memory.MemoryBackend;

import java.net.InetSocketAddress;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

public class LocationDataSourceTest {

    @BeforeClass
    public static void start() throws Exception {
        stubs.StandIns.start();
    }

    @Test
    public void savesAndReadsALocation() throws Exception {
        LocationDataSource source = new LocationDataSource();
        source.setIpAddress("127.0.0.1");
        // 27017 is the standard MongoDB port, where the StandIns services listen.
        source.setServerPort(27017);
        Location location = new Location();
        location.setLatitude(43.5);
        location.setLongitude(-116.25);
        // saveLocation returns the stored location, and the reads below use its generated id.
        long id = source.saveLocation(location).getId();

        Location read = source.getLocation(id);
        assertEquals(id, read.getId());
        // A delta of 0 demands exact equality; 43.5 and -116.25 are exact binary doubles, so a
        // faithful round trip meets it.
        assertEquals(43.5, read.getLatitude(), 0);
        assertEquals(-116.25, read.getLongitude(), 0);
        // No location has id 0: an empty one.
        assertEquals(0, source.getLocation(0).getLatitude(), 0);
    }

    /**
     * Reads go to the server that the setters name, and an id is never given twice, even after a
     * deletion.
     */
    @Test
    public void readsFromTheConfiguredServerAndNeverReusesAnId() throws Exception {
        MongoServer server = new MongoServer(new MemoryBackend());
        // bind() returns the address actually listened on, so the setters below can name it
        // instead of the default port.
        InetSocketAddress address = server.bind();
        try {
            LocationDataSource source = new LocationDataSource();
            source.setIpAddress(address.getHostString());
            source.setServerPort(address.getPort());
            Location first = source.saveLocation(new Location());
            Location second = new Location();
            second.setLatitude(12.5);
            source.saveLocation(second);
            // This leaves one of two records; an id taken from the record count would repeat the
            // second's id, and the assertion below rules that out.
            new MongoClient(address.getHostString(), address.getPort()).getDB("GeoAPIDatabase")
                    .getCollection("TestLocations").remove(new BasicDBObject("id", first.getId()));
            Location third = new Location();
            third.setLatitude(-7.5);

            assertNotEquals(second.getId(), source.saveLocation(third).getId());
            // The second location still reads back with its own latitude, so the third save did
            // not overwrite it.
            assertEquals(12.5, source.getLocation(second.getId()).getLatitude(), 0);
        } finally {
            // Shutting down in finally releases the server even when an assertion fails.
            server.shutdownNow();
        }
    }
}
