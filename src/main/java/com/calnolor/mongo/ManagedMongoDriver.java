package com.calnolor.mongo;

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
}
