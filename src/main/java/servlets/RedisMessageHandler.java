package servlets;

import com.calnolor.MessageController;
import com.calnolor.utilities.FatalMappingException;
import com.calnolor.utilities.InvalidJSONStringException;
import com.calnolor.utilities.JSONObjectMapper;

import redis.clients.jedis.JedisPubSub;

/**
 * Reads each message published on a subscribed group and dispatches it on that group.
 */
public class RedisMessageHandler extends JedisPubSub {

  @Override
  public void onMessage(String group, String json) {
    try {
      RedisMessage message = JSONObjectMapper.mapJSONStringToEntity(json, RedisMessage.class);
      // A message without an ID comes from a client; one this instance published is its own reply.
      if (null == message.getMessageId() || !ManagedRedisInstance.getInstance().messageDidOriginateFromSelf(message.getMessageId())) {
        MessageController.dispatch(group, message);
      }
    } catch (FatalMappingException | InvalidJSONStringException e) {
      System.out.println("Dropped on " + group + ", not a message: " + json);
    }
  }

  @Override
  public void onPMessage(String pattern, String group, String json) {
    onMessage(group, json);
  }

  @Override
  public void onSubscribe(String group, int subscribedGroups) {
    System.out.println("Subscribed to " + group);
  }

  @Override
  public void onUnsubscribe(String group, int subscribedGroups) {
  }

  @Override
  public void onPUnsubscribe(String pattern, int subscribedPatterns) {
  }

  @Override
  public void onPSubscribe(String pattern, int subscribedPatterns) {
  }

}
