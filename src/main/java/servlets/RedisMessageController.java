/*
 * Publishes messages as JSON to the Redis channel named by the group, and subscribes one shared
 * RedisMessageHandler to a group.
 */
package servlets;

import com.calnolor.Message;
import com.calnolor.utilities.FatalMappingException;
import com.calnolor.utilities.JSONObjectMapper;

import redis.clients.jedis.Jedis;

public class RedisMessageController {

  private static RedisMessageHandler redisMessageHandler = new RedisMessageHandler();

  public static void sendMessage(String group, Message message) {
    String messageJSON = null;
    try {
      messageJSON = JSONObjectMapper.convertEntityToJSON(message);
    } catch (FatalMappingException e) {
      e.printStackTrace();
      // A message that can't be mapped to JSON is dropped without publishing.
      return;
    }
    Jedis jedis = ManagedRedisInstance.getInstance().getJedis();
    try {
      jedis.publish(group, messageJSON);
    } finally {
      // Gives the pooled connection back even when publish throws.
      ManagedRedisInstance.getInstance().returnJedis(jedis);
    }
  }

  public static void registerHandler(String group) {
    // Jedis subscribe blocks the calling thread for as long as the subscription lasts, so callers
    // run it on a thread of its own.
    ManagedRedisInstance.getInstance().getJedis().subscribe(redisMessageHandler, group);
  }

}
