/*
 * Handles session messages for the session-controller group and replies on the account-controller
 * group through say. Creating a session either passes on a supplied Session or builds and
 * registers a new one, and the channel name reports success or failure. Resuming a session takes a
 * session id string and replies with the resumed session. Any other payload is sent back unchanged
 * on a failure channel.
 */
package com.dradavex;

import com.calnolor.Message;
import com.calnolor.RegisterAsCallback;
import com.calnolor.live.GenericSessionController;
import com.calnolor.live.Session;

import controller.LiveController;

import servlets.RedisMessage;

public class SessionControllerAspect extends LiveController {

    public SessionControllerAspect(final String group) {
        super(group);
    }

    @RegisterAsCallback(group = "session-controller", channel = "create session")
    public void createSession(Message message) {

        RedisMessage redisMessage = new RedisMessage();

        redisMessage.setGroup("account-controller");

        // A Session already in the payload is announced as created without being registered.
        if (message.getData() instanceof Session) {
            redisMessage.setChannel("user session was created");
            redisMessage.setMessage(message.getData());
        } else {
            Session constructedSession = new GenericSessionController().create();
            // The newly built session is sent on either channel, so the receiver gets it even when
            // registration fails.
            if (new GenericSessionController().registerSession(constructedSession)) {
                redisMessage.setChannel("user session was created");
                redisMessage.setMessage(constructedSession);
            } else {
                redisMessage.setChannel("unable to create user session");
                redisMessage.setMessage(constructedSession);
            }
        }

        say(redisMessage);
    }

    @RegisterAsCallback(group = "session-controller", channel = "resume session")
    public void resumeSession(Message message) {

        RedisMessage redisMessage = new RedisMessage();

        redisMessage.setGroup("account-controller");

        if (message.getData() instanceof String) {
            String sessionId = (String) message.getData();

            Session session = new GenericSessionController().resume(sessionId);

            redisMessage.setChannel("session resumed");
            redisMessage.setMessage(session);

        } else {
            redisMessage.setChannel("unable to load session");
            redisMessage.setMessage(message.getData());
        }

        say(redisMessage);
    }
}
