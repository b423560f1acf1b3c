package com.valnovan.data.source;

import com.valnovan.data.source.entities.Location;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class LocationDataSourceTest {

    @BeforeClass
    public static void start() throws Exception {
        stubs.StandIns.start();
    }

    @Test
    public void savesAndReadsALocation() throws Exception {
        LocationDataSource source = new LocationDataSource();
        source.setIpAddress("127.0.0.1");
        source.setServerPort(27017);
        Location location = new Location();
        location.setLatitude(43.5);
        location.setLongitude(-116.25);
        long id = source.saveLocation(location).getId();

        Location read = source.getLocation(id);
        assertEquals(id, read.getId());
        assertEquals(43.5, read.getLatitude(), 0);
        assertEquals(-116.25, read.getLongitude(), 0);
        // No location has id 0: an empty one.
        assertEquals(0, source.getLocation(0).getLatitude(), 0);
    }
}
