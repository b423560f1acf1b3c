/*
 * Handles label commands by creating or looking up labels through LabelDAOImpl and publishing the
 * result. Both callbacks act only when the message data is a String and otherwise do nothing.
 */
package controller;

import com.dao.LabelDAOImpl;
import com.calnolor.Message;
import com.calnolor.RegisterAsCallback;

import notary.Label;

import servlets.RedisMessage;

/**
 * Label controller class.
 *
 * This class handles the label commands.
 */
public class LabelController extends LiveController {

    /**
     * Default controller constructor.
     *
     * @param group the group name.
     */
    public LabelController(String group) {
        super(group);
    }

    @RegisterAsCallback(group = "nodary-controller", channel = "create label")
    public void create(Message message) {
        if (message.getData() instanceof String) {
            Label label = Label.create((String) message.getData());
            // A failed save publishes nothing; on success the label is read back by value, so the
            // reply carries the stored form.
            if (new LabelDAOImpl().save(label)) {
                RedisMessage redisMessage = new RedisMessage();
                // say publishes to this controller's own group field, so the group set here only
                // labels the message and does not choose where it is sent.
                redisMessage.setGroup("nodary-controller");
                redisMessage.setChannel("label created");
                redisMessage.setMessage(new LabelDAOImpl().getByValue(label.getValue()));
                say(redisMessage);
            }
        }
    }

    @RegisterAsCallback(group = "nodary-controller", channel = "load label")
    public void get(Message message) {
        if(message.getData() instanceof String) {
            RedisMessage redisMessage = new RedisMessage();
            redisMessage.setGroup("nodary-controller");
            redisMessage.setChannel("label loaded");
            // Uses the like lookup rather than the exact getByValue lookup used by create.
            redisMessage.setMessage(new LabelDAOImpl().getByValueLike((String) message.getData()));
            say(redisMessage);
        }
    }
}
