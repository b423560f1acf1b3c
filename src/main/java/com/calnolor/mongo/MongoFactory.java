package com.calnolor.mongo;

import com.mongodb.Mongo;

import java.net.UnknownHostException;

public class MongoFactory {

    /**
     * Created eagerly and shared. The constructor is not private, so other instances can still be
     * made.
     */
    private static MongoFactory instance = new MongoFactory();

    public static MongoFactory getInstance() {
        return MongoFactory.instance;
    }

    public Mongo createMongoForConfiguration(MongoDriverConfiguration mongoDriverConfiguration) throws UnknownHostException {

        Mongo mongo = null;

        try {
            mongo = new Mongo(mongoDriverConfiguration.getServerAddress(), mongoDriverConfiguration.getServerPort());
        } catch (UnknownHostException unknownHostException) {
            throw unknownHostException;
        }

        return mongo;
    }
}
