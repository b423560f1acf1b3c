package servlets;

import com.calnolor.MessageController;

import controller.SearchController;

import warehouse.JedisWarehouse;

/**
 * This service represents an instance that listens, reacts, and calls upon the JedisWarehouse.
 */
public class DataWarehouseServer {
  public static void main(String arg[]) {
    ManagedRedisInstance.createInstance("localhost");
    new JedisWarehouse();
    /**
     * Start listening for SearchController Messages
     */
    (new Thread(() -> {
      // Jedis subscribe blocks, so this subscription gets its own thread.
      MessageController.registerListenersOfClass(SearchController.class, new SearchController("records"));
      RedisMessageController.registerHandler("records");
    })).start();

    try {
      // The thread joins itself, so main blocks until it is interrupted.
      Thread.currentThread().join();
    } catch (InterruptedException ie) {
      // No-op
    }
  }
}
