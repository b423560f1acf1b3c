package com.calnolor.mongo;

import com.calnolor.utilities.FatalMappingException;
import com.calnolor.utilities.JSONObjectMapper;
import com.mongodb.DBObject;
import com.mongodb.util.JSON;

/**
 * Maps entities to Mongo documents through their JSON form.
 */
public class MongoEntityMapper {

    public static DBObject entityToDBObject(Object entity) throws FatalMappingException {
        return (DBObject) JSON.parse(JSONObjectMapper.convertEntityToJSON(entity));
    }
}
