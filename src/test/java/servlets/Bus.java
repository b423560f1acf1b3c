/*
 * Lets tests exchange JSON with the program over Redis publish/subscribe on localhost. listen
 * subscribes on a daemon thread and returns only after every group is confirmed. onMessage queues
 * each message that contains a messageId as a group/text pair, and ask and reply take from that
 * queue. One static Jedis publishes for tell, ask and awaitServer. captureOut copies standard
 * output into a static buffer that assertPrinted polls. awaitServer must run before listen,
 * because publish would otherwise count this bus's own subscription as a receiver.
 */
package servlets;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPubSub;

/**
 * Test helper: a redis-cli-like subscriber keeping the replies (messages with a messageId) heard on
 * its groups, and a copy of standard output.
 */
public class Bus extends JedisPubSub {

  /**
   * Shared by all buses and never cleared, so assertPrinted also matches text printed earlier in
   * the same run.
   */
  private static ByteArrayOutputStream printed = new ByteArrayOutputStream();

  /**
   * This connection is separate from the subscribing ones because a Redis connection in subscribe
   * mode cannot publish.
   */
  private static Jedis publisher = new Jedis("localhost");

  /**
   * The subscriber thread fills this queue and the test thread reads it; the blocking queue lets
   * them share it and lets the reader wait with a timeout.
   */
  private final BlockingQueue<String[]> replies = new LinkedBlockingQueue<>();

  private CountDownLatch subscribed;

  public static Bus listen(String... groups) throws InterruptedException {
    Bus bus = new Bus();
    // The latch counts one per group because Redis confirms each subscription separately, calling
    // onSubscribe once for each.
    bus.subscribed = new CountDownLatch(groups.length);
    // subscribe blocks its thread for as long as the subscription lasts; a daemon thread keeps
    // that from holding the JVM open.
    Thread thread = new Thread(() -> new Jedis("localhost").subscribe(bus, groups));
    thread.setDaemon(true);
    thread.start();
    // Without this wait, a message published right away could go out before the subscription
    // exists and be lost.
    bus.subscribed.await();
    return bus;
  }

  /** Waits until something else subscribes to each group: call before listen. */
  public static void awaitServer(String... groups) throws InterruptedException {
    for (String group : groups) {
      // publish returns the number of receivers, and 0 means nothing subscribes yet, so this
      // retries every 100 ms with no upper bound.
      while (publisher.publish(group, "ping") == 0) {
        Thread.sleep(100);
      }
    }
  }

  public static void tell(String group, String json) {
    publisher.publish(group, json);
  }

  /** Publishes the JSON and returns the first reply heard on that group. */
  public JSONObject ask(String group, String json) throws InterruptedException {
    // Drops replies left from earlier exchanges so they are not taken as this answer.
    replies.clear();
    tell(group, json);
    String[] reply;
    // Replies on other groups are skipped; the method returns null once 10 seconds pass with
    // nothing heard.
    do {
      reply = replies.poll(10, TimeUnit.SECONDS);
    } while (null != reply && !reply[0].equals(group));
    return null == reply ? null : new JSONObject(reply[1]);
  }

  /** The next reply on any of the groups, or null after the wait. */
  public JSONObject reply(long millis) throws InterruptedException {
    String[] reply = replies.poll(millis, TimeUnit.MILLISECONDS);
    return null == reply ? null : new JSONObject(reply[1]);
  }

  public static void captureOut() {
    PrintStream out = System.out;
    // Each byte goes both to the previous output and to the buffer, and autoflush is on.
    System.setOut(new PrintStream(new OutputStream() {
      @Override
      public void write(int b) {
        out.write(b);
        printed.write(b);
      }
    }, true));
  }

  public static void assertPrinted(String text) throws InterruptedException {
    // Polls up to 100 times at 100 ms intervals, about 10 seconds, before the assertion fails.
    for (int i = 0; i < 100 && !printed.toString().contains(text); i++) {
      Thread.sleep(100);
    }
    assertTrue("printed: " + text, printed.toString().contains(text));
  }

  @Override
  public void onMessage(String group, String text) {
    // This is a plain substring test, so requests that carry no messageId, such as those the tests
    // publish, never enter the queue.
    if (text.contains("\"messageId\":\"")) {
      replies.add(new String[] { group, text });
    }
  }

  @Override
  public void onSubscribe(String group, int count) {
    // Once every group has been confirmed, the latch reaches zero and listen returns.
    subscribed.countDown();
  }

  @Override
  public void onPMessage(String pattern, String group, String text) {
  }

  @Override
  public void onUnsubscribe(String group, int count) {
  }

  @Override
  public void onPUnsubscribe(String pattern, int count) {
  }

  @Override
  public void onPSubscribe(String pattern, int count) {
  }
}
