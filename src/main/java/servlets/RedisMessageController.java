package servlets;

import com.calnolor.Message;
import com.calnolor.utilities.FatalMappingException;
import com.calnolor.utilities.JSONObjectMapper;

public class RedisMessageController {

  /**
   * One handler instance is shared by every group subscription.
   */
  private static RedisMessageHandler redisMessageHandler = new RedisMessageHandler();

  public static void sendMessage(String group, Message message) {
    String messageJSON = null;
    try {
      messageJSON = JSONObjectMapper.convertEntityToJSON(message);
    } catch (FatalMappingException e) {
      e.printStackTrace();
    }
    ManagedRedisInstance.getInstance().getJedis().publish(group, messageJSON);
  }

  public static void registerHandler(String group) {
    // This blocks the calling thread while subscribed and uses its own pooled connection for each
    // call.
    ManagedRedisInstance.getInstance().getJedis().subscribe(redisMessageHandler, group);
  }

}
