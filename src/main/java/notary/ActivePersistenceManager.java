package notary;

import com.calnolor.mongo.ManagedMongoDriver;
import com.calnolor.mongo.MongoDriverConfiguration;
import com.calnolor.mongo.MongoEntityMapper;
import com.calnolor.utilities.JSONObjectMapper;
import com.mongodb.BasicDBObject;
import com.mongodb.DB;
import com.mongodb.DBCursor;
import com.mongodb.DBObject;
import com.mongodb.util.JSON;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.regex.Pattern;

/**
 * Stores entities in the "notary" MongoDB database, one collection per entity class, each entity
 * as its own JSON document so that dotted paths such as "author.id" can be queried.
 */
public class ActivePersistenceManager {

    private static ActivePersistenceManager instance;

    private final DB db;

    private ActivePersistenceManager() {
        MongoDriverConfiguration mongoDriverConfiguration = new MongoDriverConfiguration();
        mongoDriverConfiguration.setServerAddress("127.0.0.1");
        mongoDriverConfiguration.setServerPort(27017);
        mongoDriverConfiguration.setDatabaseName("notary");

        db = new ManagedMongoDriver(mongoDriverConfiguration).getDB(mongoDriverConfiguration.getDatabaseName());
    }

    public static synchronized ActivePersistenceManager getInstance() {
        if (null == instance) {
            instance = new ActivePersistenceManager();
        }
        return instance;
    }

    /**
     * An entity whose id is null first gets a new random id, set on the given object too.
     *
     * @return false when the entity could not be stored.
     */
    public boolean create(Object entity) {
        try {
            DBObject document = MongoEntityMapper.entityToDBObject(entity);
            if (null == document.get("id")) {
                document.put("id", UUID.randomUUID().toString());
                entity.getClass().getMethod("setId", String.class).invoke(entity, document.get("id"));
            }
            db.getCollection(entity.getClass().getName()).insert(document);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public <T> T read(String id, Class<T> type) {
        return first(type, new BasicDBObject("id", id));
    }

    /**
     * Replaces the stored entity that has the entity's id; false when none has it.
     */
    public boolean update(Object entity) {
        try {
            DBObject document = MongoEntityMapper.entityToDBObject(entity);
            return db.getCollection(entity.getClass().getName())
                    .update(new BasicDBObject("id", document.get("id")), document).getN() > 0;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The first entity whose property equals the value, or null; a Label value stands for its text.
     */
    public Object findByProperty(Class type, String property, Object value) {
        if (value instanceof Label) {
            value = ((Label) value).getValue();
        }
        return first(type, new BasicDBObject(property, value));
    }

    /**
     * The first entity whose property contains the text, or null.
     */
    public Object findByPropertyLike(Class type, String property, String text) {
        return first(type, new BasicDBObject(property, Pattern.compile(Pattern.quote(text))));
    }

    /**
     * All entities whose attribute, which may be a dotted path, equals the value.
     */
    public <T> List<T> readManyByAttribute(String attribute, String value, Class<T> type) {
        return find(type, new BasicDBObject(attribute, value), 0);
    }

    /**
     * All entities whose name or labels hold a Label with that value.
     */
    public <T> List<T> findAllByLabel(Class<T> type, String label) {
        return find(type, new BasicDBObject("$or", Arrays.asList(new BasicDBObject("name.value", label),
                new BasicDBObject("labels.value", label))), 0);
    }

    private <T> T first(Class<T> type, DBObject query) {
        List<T> entities = find(type, query, 1);
        return entities.isEmpty() ? null : entities.get(0);
    }

    /**
     * Maps each matching document back through its JSON; a limit of 0 means all.
     */
    private <T> List<T> find(Class<T> type, DBObject query, int limit) {
        List<T> entities = new ArrayList<>();
        try {
            DBCursor cursor = db.getCollection(type.getName()).find(query).limit(limit);
            for (DBObject document : cursor) {
                entities.add(JSONObjectMapper.mapJSONStringToEntity(JSON.serialize(document), type));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return entities;
    }
}
