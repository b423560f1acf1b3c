package com.calnolor.mongo;

import com.mongodb.BasicDBObject;
import com.mongodb.DB;
import com.mongodb.Mongo;

import java.net.UnknownHostException;

/**
 * A Mongo connection opened through the MongoFactory for one configuration.
 */
public class ManagedMongoDriver {

    private final Mongo mongo;

    /**
     * An unknown host is rethrown unchecked, as callers do not catch it.
     */
    public ManagedMongoDriver(MongoDriverConfiguration mongoDriverConfiguration) {
        try {
            mongo = MongoFactory.getInstance().createMongoForConfiguration(mongoDriverConfiguration);
        } catch (UnknownHostException e) {
            throw new IllegalStateException("Unable to resolve MONGO server.", e);
        }
    }

    public DB getDB(String databaseName) {
        return mongo.getDB(databaseName);
    }

    /**
     * The next value of the named counter in the database's Counters collection, raised atomically
     * so that no two callers get the same one; the first is 1.
     */
    public static long nextId(DB database, String counterName) {
        return ((Number) database.getCollection("Counters").findAndModify(
                new BasicDBObject("_id", counterName), null, null, false,
                new BasicDBObject("$inc", new BasicDBObject("seq", 1L)), true, true).get("seq")).longValue();
    }
}
