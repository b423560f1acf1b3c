/*
 * Writes a model's properties into Redis as JSON strings, one key per object. storeDataModel walks
 * each property, first giving id-less nodes fresh ids through assignIds, then writing the name
 * label, type, optional variable and an id-only record of the property through storeProperty. Ids
 * come from uuid, which reserves each key in Redis before handing it out. All reads and writes use
 * the Jedis client taken from the managed Redis instance when the warehouse is built.
 */
package warehouse;

import com.calnolor.live.Logger;
import com.calnolor.live.data.Property;
import com.calnolor.live.data.modeling.Model;
import com.calnolor.live.data.modeling.Type;
import com.calnolor.live.data.modeling.Variable;
import com.calnolor.live.data.tracking.Instance;
import com.calnolor.utilities.JSONObjectMapper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import notary.Label;

import redis.clients.jedis.Jedis;

import servlets.ManagedRedisInstance;

/**
 * Jedis Warehouse.
 */
public class JedisWarehouse implements DataWarehouse {

    private final Jedis jedis;

    {
        jedis = ManagedRedisInstance.getInstance().getJedis();
    }

    @Override
    public List<DataMart> getDataMarts() {
        return null;
    }

    @Override
    public List<DataSource> getDataSources() {
        return null;
    }

    @Override
    public Stage getStage() {
        return null;
    }

    /**
     * Stores a model into the DataWarehouse.
     *
     * @param model Model
     *
     * @return always false.
     */
    @Override
    public boolean storeDataModel(Model model) throws Exception {
        // Ids must exist before storing, because each store call writes under the id of the object
        // it stores.
        for (Property property : model.getProperties()) {
            assignIds(property);
            storeProperty(property);
        }

        // A new id is drawn on every call, even if the model already has one.
        model.setId(uuid());

        try {
            System.out.println(JSONObjectMapper.convertEntityToJSON(model));
        } catch (Throwable t) {
        }

        return false;
    }

    /**
     * Draws random UUIDs until one is not an existing key, then claims it by setting that key to
     * an empty string so a later exists check rejects it. If SET does not reply OK, the whole draw
     * repeats by recursion.
     */
    private String uuid() {
        String uuid = UUID.randomUUID().toString();

        while (jedis.exists(uuid)) {
            uuid = UUID.randomUUID().toString();
        }

        if (jedis.set(uuid, "").equals("OK")) {
            return uuid;
        } else {
            return uuid();
        }
    }

    /**
     * Labels, types and variables are written whole, but the property itself is written only as a
     * record of ids.
     */
    private boolean storeProperty(Property property) {
        // Short-circuits: once a store fails, the later parts of this property are not written. A
        // property without a variable has none to store.
        return (
                storeLabel(property.getName()) &&
                        storeType(property.getType()) &&
                        (null == property.getVariable() || storeVariable(property.getVariable())) &&
                        stripStoreProperty(property)
        );
    }

    /**
     * Writes the whole variable as JSON under its id; a serialization or Redis exception prints
     * its stack trace and yields false.
     */
    private boolean storeVariable(Variable variable) {
        try {
            return jedis.set(variable.getId(), JSONObjectMapper.convertEntityToJSON(variable)).equals("OK");
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private boolean stripStoreProperty(Property property) {
        // Holds only references, for example {"id":p,"name":n,"type":t,"variable":v}, where each
        // value is the id of that part.
        Map<String, String> identifyingJSON = new HashMap<>(4);

        // Each key is guarded separately, so a missing part drops only that key and logs a line
        // instead of abandoning the record.
        try {
            identifyingJSON.put("id", property.getId());
        } catch (Exception e) {
            Logger.log("Unable to set id.");
        }

        try {
            identifyingJSON.put("name", property.getName().getId());
        } catch (Exception e) {
            Logger.log("Unable to set name.");
        }

        try {
            identifyingJSON.put("type", property.getType().getId());
        } catch (Exception e) {
            Logger.log("Unable to set type.");
        }

        // For a property with no variable this lookup throws and is caught, so the record has no
        // variable key.
        try {
            identifyingJSON.put("variable", property.getVariable().getId());
        } catch (Exception e) {
            Logger.log("Unable to set variable.");
        }

        try {
            // For ids drawn by uuid, this overwrites the empty-string placeholder that reserved
            // the key.
            return jedis.set(property.getId(), JSONObjectMapper.convertEntityToJSON(identifyingJSON)).equals("OK");
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private boolean storeType(Type type) {
        try {
            return jedis.set(type.getId(), JSONObjectMapper.convertEntityToJSON(type)).equals("OK");
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private boolean storeLabel(Label label) {
        try {
            return jedis.set(label.getId(), JSONObjectMapper.convertEntityToJSON(label)).equals("OK");
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Walks the property tree and assigns ids to the required nodes.
     *
     * @param property Property
     *
     * @return Property
     */
    private Property assignIds(Property property) throws Exception {
        // The property id serves as a done marker: a property that already has one is returned
        // untouched, and none of its nested ids are checked or filled.
        if (null == property.getId()) {
            if (null == property.getType().getId()) {
                property.getType().setId(uuid());
            }

            if (null != property.getVariable()) {
                if (null == property.getVariable().getId()) {
                    property.getVariable().setId(uuid());
                }
            }

            if ((null != property.getName()) && (null == property.getName().getId())) {
                property.getName().setId(uuid());
            }

            if ((null != property.getType()) && ((null != property.getType().getName())
                    && (null == property.getType().getName().getId()))) {
                property.getType().getName().setId(uuid());
            }

            // Only direct supertypes and their name labels get ids here; supertypes of supertypes
            // are not visited.
            if (null != property.getType().getSuperTypes()) {
                for (Type type : property.getType().getSuperTypes()) {
                    if (null == type.getId()) {
                        type.setId(uuid());
                    }

                    if (null == type.getName().getId()) {
                        type.getName().setId(uuid());
                    }
                }
            }

            property.setId(uuid());

            return property;
        } else {
            return property;
        }
    }

    /**
     * Not implemented; returns null.
     *
     * @param type Type
     *
     * @return Model
     */
    @Override
    public Model getDataModel(Type type) {
        return null;
    }

    /**
     * Not implemented; returns null.
     *
     * @param type Type
     *
     * @return Instance
     */
    @Override
    public Instance newInstance(Type type) {
        return null;
    }
}
