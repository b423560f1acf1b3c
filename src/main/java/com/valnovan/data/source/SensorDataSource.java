/*
 * Stores and reads sensors in the Sensors collection through the ManagedMongoDriver wrapper, in
 * the same way LocationDataSource handles locations. Each public call builds a fresh driver
 * configuration from DATABASE_NAME and the address and port set through the setters, which must be
 * called first. Both save methods draw ids from one collection counter and insert the mapped
 * entity. The two readers return the first document matching the "id" or "type" field, always
 * mapped as a MultiDimensionalSensor.
 */
package com.valnovan.data.source;

import com.valnovan.data.source.entities.sensors.MultiDimensionalSensor;
import com.valnovan.data.source.entities.sensors.Sensor;
import com.mongodb.BasicDBObject;
import com.mongodb.DB;
import com.mongodb.DBCollection;
import com.mongodb.DBCursor;
import com.mongodb.DBObject;
import com.calnolor.mongo.ManagedMongoDriver;
import com.calnolor.mongo.MongoDriverConfiguration;
import com.calnolor.mongo.MongoEntityMapper;
import com.calnolor.utilities.FatalMappingException;
import com.calnolor.utilities.InvalidJSONStringException;
import com.calnolor.utilities.JSONObjectMapper;

public class SensorDataSource {

    private static final String DATABASE_NAME = "GeoAPIDatabase";
    private static final String COLLECTION_NAME = "Sensors";

    /**
     * Host for every driver configuration here; null until setIpAddress is called.
     */
    private String ipAddress;
    /**
     * Port for every driver configuration here; 0 unless setServerPort is called.
     */
    private int serverPort;

    /**
     * Returns the same instance with its assigned id. Only mapping failures become
     * DataWriteException; errors from nextId or insert propagate.
     */
    public Sensor saveSensor(Sensor sensor) throws DataWriteException {

        MongoDriverConfiguration mongoDriverConfiguration = new MongoDriverConfiguration();
        mongoDriverConfiguration.setDatabaseName(DATABASE_NAME);
        mongoDriverConfiguration.setServerAddress(ipAddress);
        mongoDriverConfiguration.setServerPort(serverPort);


        ManagedMongoDriver managedMongoDriver = new ManagedMongoDriver(mongoDriverConfiguration);

        DB database = managedMongoDriver.getDB(mongoDriverConfiguration.getDatabaseName());

        DBCollection dbCollection = database.getCollection(COLLECTION_NAME);
        // The id is the next value of this collection's counter in Counters, raised atomically, set
        // before mapping so the stored document includes it. For example, four earlier saves give
        // id 5, whatever was deleted since.
        sensor.setId(ManagedMongoDriver.nextId(database, COLLECTION_NAME));

        try {
            // A mapping failure stops the insert after the counter was raised, so that id is never
            // stored.
            DBObject dbObject = MongoEntityMapper.entityToDBObject(sensor);
            dbCollection.insert(dbObject);

            return sensor;
        } catch (FatalMappingException e) {
            // getData on this exception returns the sensor passed in.
            throw new DataWriteException("There was an issue mapping your sensor to a DBObject. To examine the " +
                                         "data call DataWriteException#getData() it contains the location object that failed to map to a DBObject.",
                                         sensor);
        }
    }

    /**
     * Matches on the "id" field using ipAddress and serverPort from the setters. A found document is
     * always mapped as a MultiDimensionalSensor. No match or a mapping failure returns a new plain
     * Sensor, never null.
     */
    public Sensor getSensor(long sensorId) {
        MongoDriverConfiguration mongoDriverConfiguration = new MongoDriverConfiguration();
        mongoDriverConfiguration.setDatabaseName(DATABASE_NAME);
        mongoDriverConfiguration.setServerAddress(ipAddress);
        mongoDriverConfiguration.setServerPort(serverPort);

        ManagedMongoDriver managedMongoDriver = new ManagedMongoDriver(mongoDriverConfiguration);

        DB database = managedMongoDriver.getDB(mongoDriverConfiguration.getDatabaseName());

        DBCollection dbCollection = database.getCollection(COLLECTION_NAME);

        DBObject dbObject = new BasicDBObject();
        // Matches the numeric "id" field set by the save methods, not Mongo's _id.
        dbObject.put("id", sensorId);

        DBCursor result = dbCollection.find(dbObject);

        // Only the first match is read.
        if (result.hasNext()) {
            String resultText = result.next().toString();

            try {
                // The runtime type is MultiDimensionalSensor whenever a document is found,
                // including documents written by saveSensor. The fallback below is a plain Sensor,
                // so a caller that casts must check instanceof first.
                return JSONObjectMapper.mapJSONStringToEntity(resultText, MultiDimensionalSensor.class);
            }
            catch (FatalMappingException e) {
                // Errors are printed and control falls through to the fallback Sensor.
                e.printStackTrace();
            }
            catch (InvalidJSONStringException e) {
                e.printStackTrace();
            }
        }

        return new Sensor();
    }

    /**
     * Returns the newest sensor whose "type" equals the argument, or a new plain Sensor when none
     * match or mapping fails. Connects like getSensor.
     */
    public Sensor getSensorByType(String type) {
        MongoDriverConfiguration mongoDriverConfiguration = new MongoDriverConfiguration();
        mongoDriverConfiguration.setDatabaseName(DATABASE_NAME);
        mongoDriverConfiguration.setServerAddress(ipAddress);
        mongoDriverConfiguration.setServerPort(serverPort);

        ManagedMongoDriver managedMongoDriver = new ManagedMongoDriver(mongoDriverConfiguration);

        DB database = managedMongoDriver.getDB(mongoDriverConfiguration.getDatabaseName());

        DBCollection dbCollection = database.getCollection(COLLECTION_NAME);

        DBObject dbObject = new BasicDBObject();
        // Exact match on the "type" field value; a null argument is put into the filter as-is.
        dbObject.put("type", type);

        DBObject sortObject = new BasicDBObject();
        // Sorting _id descending puts the newest driver-generated ObjectId first, since an
        // ObjectId begins with its creation time in seconds; documents inserted within one second
        // are then ordered by the rest of the ObjectId.
        sortObject.put("_id", -1);

        DBCursor result = dbCollection.find(dbObject).sort(sortObject);

        if (result.hasNext()) {
            // Only the top document of the sorted cursor is mapped.
            String resultText = result.next().toString();

            try {
                return JSONObjectMapper.mapJSONStringToEntity(resultText, MultiDimensionalSensor.class);
            }
            catch (FatalMappingException e) {
                // Errors are printed and the plain Sensor below is returned.
                e.printStackTrace();
            }
            catch (InvalidJSONStringException e) {
                e.printStackTrace();
            }
        }

        return new Sensor();
    }

    /**
     * Uses the same Sensors collection and the same counter as saveSensor, so ids are unique
     * across both kinds: if saveSensor last gave 3, this call gives 4.
     */
    public MultiDimensionalSensor saveMultiDimensionalSensor(MultiDimensionalSensor multiDimensionalSensor) throws DataWriteException {

        MongoDriverConfiguration mongoDriverConfiguration = new MongoDriverConfiguration();
        mongoDriverConfiguration.setDatabaseName(DATABASE_NAME);
        mongoDriverConfiguration.setServerAddress(ipAddress);
        mongoDriverConfiguration.setServerPort(serverPort);


        ManagedMongoDriver managedMongoDriver = new ManagedMongoDriver(mongoDriverConfiguration);

        DB database = managedMongoDriver.getDB(mongoDriverConfiguration.getDatabaseName());

        DBCollection dbCollection = database.getCollection(COLLECTION_NAME);
        multiDimensionalSensor.setId(ManagedMongoDriver.nextId(database, COLLECTION_NAME));

        try {
            DBObject dbObject = MongoEntityMapper.entityToDBObject(multiDimensionalSensor);
            dbCollection.insert(dbObject);

            return multiDimensionalSensor;
        } catch (FatalMappingException e) {
            // The exception's data is the multiDimensionalSensor passed in, already carrying its
            // drawn id.
            throw new DataWriteException("There was an issue mapping your sensor to a DBObject. To examine the " +
                                         "data call DataWriteException#getData() it contains the location object that failed to map to a DBObject.",
                                         multiDimensionalSensor);
        }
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
