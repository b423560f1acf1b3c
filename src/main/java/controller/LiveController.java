package controller;

import com.calnolor.utilities.FatalMappingException;
import com.calnolor.utilities.JSONObjectMapper;

import java.util.UUID;

import notary.Foundation;
import notary.Label;

import org.json.JSONException;
import org.json.JSONObject;

import servlets.ManagedRedisInstance;
import servlets.RedisMessage;

/**
 * Live Controller class.
 * <p/>
 * Base controller that publishes messages to its group over Redis.
 */
public class LiveController extends Foundation {

    /**
     * The controller ID value.
     */
    private String id;

    /**
     * The controller name value.
     */
    private Label name;

    /**
     * The instance group.
     */
    private String group;

    /**
     * Return this data warehouse entities' ID value.
     *
     * @return the current instance ID value.
     */
    @Override
    public String getId() {
        return id;
    }

    /**
     * Set this data warehouse entities' ID value.
     *
     * @param id new ID value for current instance.
     */
    @Override
    public void setId(String id) {
        this.id = id;
    }

    /**
     * Returns this data warehouse entities' name value.
     *
     * @return current instance name value.
     */
    @Override
    public Label getName() {
        return name;
    }

    @Override
    public void setName(Label name) {
        this.name = name;
    }

    /**
     * Default controller constructor.
     *
     * @param group the group name.
     */
    public LiveController(String group) {
        this.group = group;
    }

    /**
     * Returns the current instance group name.
     *
     * @return the group value.
     */
    public String getGroup() {
        return group;
    }

    /**
     * Sets the current instance group name.
     *
     * @param group the new group value.
     */
    public void setGroup(String group) {
        this.group = group;
    }

    /**
     * Sends a message through the current chain.
     *
     * @param message the message to send.
     */
    public void say(Object message) {
        if (message instanceof RedisMessage) {
            ((RedisMessage) message).setMessageId(UUID.randomUUID().toString());
            try {
                ManagedRedisInstance.getInstance().publish(group, (RedisMessage) message);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            RedisMessage redisMessage = new RedisMessage();

            redisMessage.setGroup(group);
            redisMessage.setMessageId(UUID.randomUUID().toString());

            try {
                JSONObject jsonObject = new JSONObject(JSONObjectMapper.convertEntityToJSON(message));

                try {
                    redisMessage.setChannel(jsonObject.getString("channel"));
                } catch (JSONException e) {
                    redisMessage.setChannel("");
                }

                redisMessage.setMessage(message);
                ManagedRedisInstance.getInstance().publish(group, redisMessage);
            } catch (FatalMappingException e) {
                if (message instanceof String) {
                    redisMessage.setChannel((String) message);
                    redisMessage.setMessage(message);
                    ManagedRedisInstance.getInstance().publish(group, redisMessage);
                } else {
                    e.printStackTrace();
                    System.out.println("Unable to publish message.");
                }
            } catch (JSONException e) {

                if (message instanceof String) {
                    redisMessage.setChannel((String) message);
                    redisMessage.setMessage(message);
                    ManagedRedisInstance.getInstance().publish(group, redisMessage);
                } else {
                    e.printStackTrace();
                    System.out.println("Unable to publish message.");
                }
            }
        }
    }
}
