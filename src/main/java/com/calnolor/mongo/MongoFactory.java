package com.calnolor.mongo;

import com.mongodb.Mongo;
import com.mongodb.WriteConcern;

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

        Mongo mongo = new Mongo(mongoDriverConfiguration.getServerAddress(), mongoDriverConfiguration.getServerPort());
        // Acknowledged writes: a write is done, or reports its failure, before the next read.
        mongo.setWriteConcern(WriteConcern.ACKNOWLEDGED);

        return mongo;
    }
}
