package servlets;

import com.calnolor.MessageController;
import com.calnolor.utilities.FatalMappingException;
import com.calnolor.utilities.InvalidJSONStringException;
import com.calnolor.utilities.JSONObjectMapper;

import java.util.ArrayList;
import java.util.List;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;
import redis.clients.jedis.JedisPoolConfig;
import redis.clients.jedis.Protocol;

public class ManagedRedisInstance {

  private Jedis jedis;

  private Jedis publisher;

  private static JedisPool jedisPool;

  /**
   * Holds the IDs this instance has published, so its own echoes can be recognised; the list only
   * grows.
   */
  private List<String> sentMessages = new ArrayList<>();

  private static ManagedRedisInstance instance;

  /**
   * Needs jedisPool to exist already; createInstance builds it before calling this.
   */
  private ManagedRedisInstance(String host) {

    jedis = jedisPool.getResource();
    publisher = jedisPool.getResource();

    publisher.connect();
    jedis.connect();

  }

  public static ManagedRedisInstance createInstance(String host) {
    // The message handler is registered on every call, even when the instance already exists
    RedisMessageHandler redisMessageHandler = new RedisMessageHandler();
    MessageController.registerListenersOfClass(RedisMessageHandler.class, redisMessageHandler);
    if (null == instance) {
      JedisPoolConfig jedisPoolConfig = new JedisPoolConfig();
      jedisPoolConfig.setMaxActive(100);
      jedisPoolConfig.setMinIdle(20);
      // Redis's default port. The pool allows up to 100 active connections and keeps 20 idle.
      jedisPool = new JedisPool(jedisPoolConfig, host, Protocol.DEFAULT_PORT);
      instance = new ManagedRedisInstance(host);
    }
    return instance;
  }

  public static ManagedRedisInstance getInstance() {
    if (null == instance) {
      // Falls back to the redis.host property when createInstance has not run yet.
      instance = createInstance(System.getProperty("redis.host", "redis-master.example"));
    }
    return instance;
  }

  public Jedis getJedis() {
    // Each call borrows a fresh pooled connection, not the jedis field; returnJedis gives it back.
    return jedisPool.getResource();
  }

  /**
   * Gives a connection borrowed with getJedis back to the pool.
   */
  public void returnJedis(Jedis jedis) {
    jedisPool.returnResource(jedis);
  }

  public void setJedis(Jedis jedis) {
    this.jedis = jedis;
  }

  public boolean messageDidOriginateFromSelf(String messageId) {
    return sentMessages.contains(messageId);
  }

  public Long publish(String channel, RedisMessage message) {
    try {
      // The ID is recorded before serialisation, so it is kept even when mapping fails.
      sentMessages.add(message.getMessageId());
      return publisher.publish(channel, JSONObjectMapper.convertEntityToJSON(message));
    } catch (FatalMappingException e) {
      System.out.println("Unable to map entity to broadcast message.");
      // 0 receivers: nothing is published when the message cannot be serialised.
      return 0l;
    }
  }

  public Long publish(String channel, String message) {
    try {

      // The ID is tracked only if the string parses as a RedisMessage; the raw string is published
      // either way.
      RedisMessage redisMessage = JSONObjectMapper.mapJSONStringToEntity(message, RedisMessage.class);
      sentMessages.add(redisMessage.getMessageId());

    } catch (FatalMappingException e) {
      // No op
    } catch (InvalidJSONStringException e) {
      // No op
    }
    return publisher.publish(channel, message);
  }

}
