/*
 * JUnit tests that save one fixed location through LocationDataSource and read it back by id. No
 * address or port is set on the data sources.
 */
package com.valnovan.data.source;

import com.valnovan.data.source.entities.Location;

import org.junit.Assert;
import org.junit.Test;

public class TestLocationDataSource {

    /**
     * JUnit builds a new test instance for each test method, so each test starts from this fresh
     * fixture.
     */
    private Location location = new Location();

    public TestLocationDataSource()
    {
        // saveLocation replaces this id with the next counter value on the same object.
        location.setId(1);
        location.setLatitude(43.000000);
        location.setLongitude(-116.000000);
    }

    @Test
    public void testSavingLocation()
    {
        LocationDataSource locationDataSource = new LocationDataSource();

        try {
            // Passes because saveLocation returns the very instance it was given.
            Assert.assertEquals("Location passed in should be returned.", location,
                                locationDataSource.saveLocation(location));
        } catch (DataWriteException e) {
            e.printStackTrace();
            Assert.fail("Failed to write location as a DBObject");
        }
    }

    @Test
    public void testLoadingLocation() throws DataWriteException
    {
        LocationDataSource locationDataSource = new LocationDataSource();

        // Saved here too, as JUnit does not run testSavingLocation first.
        locationDataSource.saveLocation(location);

        locationDataSource.getLocation(1);

        // Uses the id assigned during saving, not the 1 from the constructor. The delta of 1.0
        // accepts any latitude from 42.0 to 44.0, so 43.9 would still pass.
        Assert.assertEquals("Location passed in should be the same as the one created in saveLocation.", this.location.getLatitude(),locationDataSource.getLocation(this.location.getId()).getLatitude(), 1.000);
    }
}
