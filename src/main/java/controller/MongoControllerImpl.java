package controller;

import com.mongodb.BasicDBObject;
import com.mongodb.DB;
import com.mongodb.DBCollection;
import com.mongodb.DBCursor;
import com.mongodb.DBObject;
import com.mongodb.Mongo;
import com.mongodb.MongoException;
import com.calnolor.mongo.MongoDriverConfiguration;
import com.calnolor.mongo.MongoFactory;
import com.calnolor.utilities.FatalMappingException;
import com.calnolor.utilities.JSONObjectMapper;

import java.net.UnknownHostException;

import warehouse.VirtualEntity;

public class MongoControllerImpl implements MongoController {

    private Mongo mongo;

    public static MongoControllerImpl getInstance(){
        return new MongoControllerImpl();
    }

    private void mongoDriverConfiguration() {
    }

    /**
     * Runtime constructor.
     */
    public MongoControllerImpl() {
        MongoDriverConfiguration mongoDriverConfiguration = new MongoDriverConfiguration();
        mongoDriverConfiguration.setServerAddress("127.0.0.1");
        mongoDriverConfiguration.setServerPort(27017);
        mongoDriverConfiguration.setDatabaseName("TestMongoFactoryDatabase");

        try {
            mongo = MongoFactory.getInstance().createMongoForConfiguration(mongoDriverConfiguration);
        } catch (UnknownHostException e) {
            // Make sure we have a valid error message.
            System.out.println("Unable to resolve MONGO server.");
        }
    }


    /**
     * Create a new {@link VirtualEntity} in the {@link com.mongodb.Mongo} instance.
     *
     * @param entity the entity to store.
     * @return true if the entity was stored.
     */
    @Override
    public <Entity extends VirtualEntity> boolean create(Entity entity) {
        try {
            DB db = this.mongo.getDB("stage");
            DBCollection collection = db.getCollection(entity.getClass().getName());

            DBObject ref = new BasicDBObject();

            ref.put("id", entity.getId());
            ref.put("graph", JSONObjectMapper.convertEntityToJSON(entity));

            collection.insert(ref);

            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Reads a {@link VirtualEntity} from a {@link com.mongodb.Mongo} instance.
     *
     * @param entity the entity class.
     * @param identifier the entity ID.
     * @param <Entity> the entity type.
     * @return the entity, or null if not found.
     */
    @Override
    public <Entity extends VirtualEntity> Entity read(Class<Entity> entity, String identifier) {
        try {
            DB db = this.mongo.getDB("stage");
            DBCollection collection = db.getCollection(entity.getName());

            DBObject ref = new BasicDBObject();
            ref.put("id", identifier);

            DBCursor response = collection.find(ref);

            if (!response.hasNext()) {
                return null;
            }

            DBObject graph = response.next();
            String graphString = (String) graph.get("graph");
            try {
                return JSONObjectMapper.mapJSONStringToEntity(graphString, entity);
            } catch (FatalMappingException e) {
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;

    }

    /**
     * Updates a {@link VirtualEntity} from a {@link com.mongodb.Mongo} instance.
     *
     * @param entity the entity to update.
     * @param <Entity> the entity type.
     * @return true if the entity was updated.
     */
    @Override
    public <Entity extends VirtualEntity> boolean update(Entity entity) {
        try {

            DB db = this.mongo.getDB("stage");
            DBCollection collection = db.getCollection(entity.getClass().getName());

            DBObject ref = new BasicDBObject();


            ref.put("id", entity.getId());

            DBCursor dbo = collection.find(ref);

            if (!dbo.hasNext()) {
                return false;
            }

            DBObject graph = dbo.next();

            try {

                DBObject update = new BasicDBObject();

                update.put("id", graph.get("id"));
                update.put("graph", JSONObjectMapper.convertEntityToJSON(entity));


                try {
                    collection.update(graph, update);
                } catch (MongoException e) {
                    e.printStackTrace();
                    return false;
                }

                return true;

            } catch (FatalMappingException e) {
                return false;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Deletes a {@link VirtualEntity} from a {@link com.mongodb.Mongo} instance.
     *
     * @param entity the entity to delete.
     * @return true if the entity was deleted.
     */
    @Override
    public <Entity extends VirtualEntity> boolean delete(Entity entity) {
        try {
            DB db = this.mongo.getDB("stage");
            DBCollection collection = db.getCollection(entity.getClass().getName());

            DBObject ref = new BasicDBObject();
            ref.put("id", entity.getId());

            DBCursor dbo = collection.find(ref);

            if (!dbo.hasNext()) {
                return false;
            }

            DBObject graph = dbo.next();

            collection.remove(graph);

            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

    }
}
