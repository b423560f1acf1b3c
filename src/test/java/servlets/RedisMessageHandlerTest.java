package servlets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.calnolor.Message;
import com.calnolor.MessageController;

import controller.CollaborateController;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.Timeout;

public class RedisMessageHandlerTest {

  /** A connection that is never given back makes the pool block: each test then times out. */
  @Rule
  public Timeout timeout = Timeout.seconds(20);

  /**
   * CollaborateController's reply "update state" is closest to its own "sync clients": answering
   * it would loop.
   */
  @Test
  public void dispatchesClientMessagesButNotItsOwnReplies() throws Exception {
    MessageController.registerListenersOfClass(CollaborateController.class, new CollaborateController("collaborate"));
    Bus bus = Bus.listen("collaborate");
    RedisMessageHandler handler = new RedisMessageHandler();

    handler.onMessage("collaborate", "{\"channel\":\"sync clients\",\"message\":7}");
    JSONObject reply = bus.reply(5000);
    assertEquals("update state", reply.getString("channel"));
    assertEquals(7, reply.getInt("message"));

    handler.onMessage("collaborate", reply.toString());
    handler.onMessage("collaborate", "not a message");
    assertNull(bus.reply(1000));

    handler.onMessage("collaborate", "{\"channel\":\"update state\",\"messageId\":\"from another server\",\"data\":8}");
    assertEquals(8, bus.reply(5000).getInt("message"));
  }

  /** Each send gives its pooled connection back, so more sends than the pool holds go through. */
  @Test
  public void sendsMoreMessagesThanThePoolHolds() {
    Message message = new Message();
    message.setChannel("any");
    for (int i = 0; i < 150; i++) {
      RedisMessageController.sendMessage("pool test", message);
    }
  }
}
