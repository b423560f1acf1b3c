/*
 * Stores and reads Location entities in one fixed MongoDB database and collection through the
 * ManagedMongoDriver wrapper. Each public call builds its own driver configuration from
 * DATABASE_NAME and the address and port set through the setters, so setIpAddress and
 * setServerPort must be called first. saveLocation draws an id, maps the entity to a DBObject and
 * inserts it. getLocation queries by that id and maps the document's JSON text back. No driver or
 * connection is kept between calls.
 */
package com.valnovan.data.source;

import com.valnovan.data.source.entities.Location;
import com.mongodb.BasicDBObject;
import com.mongodb.DB;
import com.mongodb.DBCollection;
import com.mongodb.DBCursor;
import com.mongodb.DBObject;
import com.mongodb.DBRef;
import com.calnolor.mongo.ManagedMongoDriver;
import com.calnolor.mongo.MongoDriverConfiguration;
import com.calnolor.mongo.MongoEntityMapper;
import com.calnolor.utilities.FatalMappingException;
import com.calnolor.utilities.InvalidJSONStringException;
import com.calnolor.utilities.JSONObjectMapper;

public class LocationDataSource {

    private static final String DATABASE_NAME = "GeoAPIDatabase";
    private static final String COLLECTION_NAME = "TestLocations";

    /**
     * Host given to the public methods' driver configurations; null until setIpAddress is called.
     */
    private String ipAddress;
    /**
     * Port given to the public methods' driver configurations; stays 0 unless setServerPort is
     * called.
     */
    private int serverPort;

    /**
     * Returns the same instance passed in, now carrying its assigned id. Only a mapping failure is
     * turned into a DataWriteException; errors from nextId or insert propagate unchanged.
     */
    public Location saveLocation(Location location) throws DataWriteException {
        MongoDriverConfiguration mongoDriverConfiguration = new MongoDriverConfiguration();
        mongoDriverConfiguration.setDatabaseName(DATABASE_NAME);
        mongoDriverConfiguration.setServerAddress(ipAddress);
        mongoDriverConfiguration.setServerPort(serverPort);


        // A new driver is built on every call from this configuration.
        ManagedMongoDriver managedMongoDriver = new ManagedMongoDriver(mongoDriverConfiguration);

        // The name read back here is always DATABASE_NAME, set just above.
        DB database = managedMongoDriver.getDB(mongoDriverConfiguration.getDatabaseName());

        DBCollection dbCollection = database.getCollection(COLLECTION_NAME);
        // The id is the next value of this collection's counter in Counters, raised atomically, so
        // the first location gets 1 and no two saves share an id. It is set before mapping so that
        // the stored document carries it.
        location.setId(ManagedMongoDriver.nextId(database, COLLECTION_NAME));

        try {
            // If mapping fails nothing is inserted, but the counter has already been raised, so
            // that id value is skipped by later saves.
            DBObject dbObject = MongoEntityMapper.entityToDBObject(location);
            dbCollection.insert(dbObject);

            return location;
        } catch (FatalMappingException e) {
            // getData on the thrown exception returns this location, which already holds its newly
            // drawn id.
            throw new DataWriteException("There was an issue mapping your location to a DBObject. To examine the " +
                                         "data call DataWriteException#getData() it contains the location object that failed to map to a DBObject.",
                                         location);
        }

    }

    /**
     * Matches on the "id" field rather than Mongo's _id and connects with the ipAddress and
     * serverPort set through the setters, as saveLocation does. A missing document or a mapping
     * failure gives a new empty Location, never null.
     */
    public Location getLocation(long locationId)
    {
        MongoDriverConfiguration mongoDriverConfiguration = new MongoDriverConfiguration();
        mongoDriverConfiguration.setDatabaseName(DATABASE_NAME);
        mongoDriverConfiguration.setServerAddress(ipAddress);
        mongoDriverConfiguration.setServerPort(serverPort);

        ManagedMongoDriver managedMongoDriver = new ManagedMongoDriver(mongoDriverConfiguration);

        DB database = managedMongoDriver.getDB(mongoDriverConfiguration.getDatabaseName());

        DBCollection dbCollection = database.getCollection(COLLECTION_NAME);

        // Filter on the numeric "id" field written by saveLocation, not on Mongo's _id.
        DBObject dbObject = new BasicDBObject();
        dbObject.put("id", locationId);

        DBCursor result = dbCollection.find(dbObject);

        // Only the first document from the cursor is read; any further matches are ignored.
        if(result.hasNext())
        {
            // The DBObject's toString gives JSON text, which JSONObjectMapper then parses into a
            // Location.
            String resultText = result.next().toString();

            try {
              return JSONObjectMapper.mapJSONStringToEntity(resultText, Location.class);
            } catch (FatalMappingException e) {
                // Mapping errors are only printed and control falls through to the empty Location
                // below.
                e.printStackTrace();
            } catch (InvalidJSONStringException e) {
                e.printStackTrace();
            }
        }

        return new Location();
    }

    /**
     * Fetches the document whose _id is the string "123" through a DBRef. Unlike the public
     * methods, the host comes from the geo.mongo.address system property with a fixed fallback and
     * the port is fixed at 27017, so the setters have no effect here.
     */
    private void referenceLocation()
    {
        MongoDriverConfiguration mongoDriverConfiguration = new MongoDriverConfiguration();
        mongoDriverConfiguration.setDatabaseName(DATABASE_NAME);
        mongoDriverConfiguration.setServerAddress(System.getProperty("geo.mongo.address", "203.0.113.10"));
        mongoDriverConfiguration.setServerPort(27017);

        ManagedMongoDriver managedMongoDriver = new ManagedMongoDriver(mongoDriverConfiguration);

        DB database = managedMongoDriver.getDB(mongoDriverConfiguration.getDatabaseName());

        DBCollection dbCollection = database.getCollection(COLLECTION_NAME);

        DBObject dbObject = new BasicDBObject();

        // The DBRef targets _id, not the "id" field, and the fetched result is not kept.
        DBRef dbRef = new DBRef(database, COLLECTION_NAME, "123");

        dbRef.fetch();
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public int getServerPort() {
        return serverPort;
    }

    public void setServerPort(int serverPort) {
        this.serverPort = serverPort;
    }
}
