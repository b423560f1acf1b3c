/*
 * Checks, against a Redis server on localhost, how JedisWarehouse stores a model: each property's
 * JSON holds keys rather than copies of its name, type and variable, and each of those parts sits
 * under its own key. The second case checks that a property whose variable is null still stores
 * its type reference as the type's id.
 */
package warehouse;

import com.calnolor.live.data.Property;
import com.calnolor.live.data.management.ModelBuilder;
import com.calnolor.live.data.management.PropertyBuilder;
import com.calnolor.live.data.modeling.Model;

import org.json.JSONObject;
import org.junit.Test;

import redis.clients.jedis.Jedis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

public class JedisWarehouseTest {

    @Test
    public void storesEveryPartUnderItsId() throws Exception {
        Model model = ModelBuilder.build();
        model.addProperty(PropertyBuilder.build("name", "String"));
        model.addProperty(PropertyBuilder.build("owner", "Person"));
        new JedisWarehouse().storeDataModel(model);

        assertNotNull(model.getId());
        Jedis jedis = new Jedis("localhost");
        for (Property property : model.getProperties()) {
            // The property's own entry is looked up by its id, and its fields are then used as
            // further Redis keys.
            JSONObject stored = new JSONObject(jedis.get(property.getId()));
            String name = property.getName().getValue();
            assertEquals(name, new JSONObject(jedis.get(stored.getString("name"))).getString("value"));
            // The type entry nests a name object, so its text sits at name.value, e.g. Person for
            // the owner property.
            assertEquals(property.getType().getName().getValue(),
                    new JSONObject(jedis.get(stored.getString("type"))).getJSONObject("name").getString("value"));
            // The variable entry keeps the property's name, so owner gives a variable named owner.
            assertEquals(name, new JSONObject(jedis.get(stored.getString("variable"))).getString("name"));
        }
    }

    @Test
    public void storesAPropertyWithoutAVariable() throws Exception {
        Model model = ModelBuilder.build();
        Property property = PropertyBuilder.build("size", "String");
        property.setVariable(null);
        model.addProperty(property);
        new JedisWarehouse().storeDataModel(model);

        JSONObject stored = new JSONObject(new Jedis("localhost").get(property.getId()));
        assertEquals(property.getType().getId(), stored.getString("type"));
    }
}
