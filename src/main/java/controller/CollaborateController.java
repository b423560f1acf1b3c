package controller;

import com.calnolor.Message;
import com.calnolor.RegisterAsCallback;

import servlets.RedisMessage;

/**
 * Collaboration controller.
 *
 * Relays client state to all collaborating clients.
 */
public class CollaborateController extends LiveController {
    @RegisterAsCallback(group = "collaborate", channel = "sync clients")
    public void sync(Message message){
        RedisMessage redisMessage = new RedisMessage();
        redisMessage.setGroup("collaborate");
        redisMessage.setChannel("update state");
        redisMessage.setMessage(message.getData());
        say(redisMessage);
    }

    /**
     * Construct a new controller with a group.
     *
     * @param group the group name.
     */
    public CollaborateController(String group) {
        super(group);
    }
}
