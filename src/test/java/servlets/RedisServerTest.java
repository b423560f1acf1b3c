/*
 * Starts RedisServer's main once for the class on a daemon thread, after capturing output and
 * starting the StandIns services. One shared Bus drives every controller group. Each test
 * publishes JSON with a channel and a message, then reads the reply heard on the same group.
 * Channels are matched by closeness, so misspelled or reworded requests still reach the nearest
 * handler. Tests share the server, the bus and the printed-output buffer, and use random names so
 * stored records do not clash between runs.
 */
package servlets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import controller.ServerController;

import java.util.UUID;

import notary.ActivePersistenceManager;
import notary.Person;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;

import stubs.StandIns;

/**
 * The bus jobs: JSON published on a group, the reply read from a subscription on that group.
 */
public class RedisServerTest {

  private static Bus bus;

  @BeforeClass
  public static void startServer() throws Exception {
    Bus.captureOut();
    StandIns.start();
    Thread server = new Thread(() -> RedisServer.main(null));
    server.setDaemon(true);
    server.start();
    // These are all the groups the tests publish to; the server must subscribe to each of them
    // before the bus listens.
    String[] groups = { "account-controller", "session-controller", "nodary-controller", "records", "server-controller",
      "collaborate", "virtual-entity-dao", "register handler", "jenkins", "localization" };
    Bus.awaitServer(groups);
    bus = Bus.listen(groups);
  }

  @Test
  public void serverControllerAnswersTheClosestChannel() throws Exception {
    // The misspelled question still reaches the processor-count handler, because the channel is
    // chosen by closeness rather than exact text.
    JSONObject reply = bus.ask("server-controller", "{\"channel\":\"how many cpus do you hav?\"}");
    assertEquals("i have this many cpu's", reply.getString("channel"));
    assertEquals("server-controller", reply.getString("group"));
    // The server runs in this JVM, so it reports the same processor count seen here.
    assertEquals(Runtime.getRuntime().availableProcessors(), reply.getInt("message"));
    assertEquals("system load", bus.ask("server-controller", "{\"channel\":\"report system load\"}").getString("channel"));
    reply = bus.ask("server-controller", "{\"channel\":\"get the servers ip address\"}");
    assertEquals("server ip", reply.getString("channel"));
    assertEquals("server-controller", reply.getString("group"));
    // Called directly, getServerLoad must not report a negative value.
    assertTrue(new ServerController("server-controller").getServerLoad() >= 0);
  }

  @Test
  public void accountsSessionsAndScripts() throws Exception {
    Person person = new Person();
    person.setName("ann-" + UUID.randomUUID());
    String password = UUID.randomUUID().toString();
    // The stored password is the hash, while the login requests below send the plain text.
    person.setPassword(Person.hashPassword(password));
    ActivePersistenceManager.getInstance().create(person);
    JSONObject reply = bus.ask("account-controller",
      "{\"channel\":\"login user\",\"message\":{\"username\":\"" + person.getName() + "\",\"password\":\"" + password + "\"}}");
    assertEquals("user was logged in", reply.getString("channel"));
    assertEquals(person.getName(), reply.getJSONObject("message").getString("name"));
    // The right name with a wrong password is refused with this fixed message.
    reply = bus.ask("account-controller", "{\"channel\":\"login user\",\"message\":{\"username\":\"" + person.getName() + "\",\"password\":\"wrong\"}}");
    assertEquals("The password you provided is not valid.", reply.getString("message"));
    // The password of another account's name.
    reply = bus.ask("account-controller", "{\"channel\":\"login user\",\"message\":{\"username\":\"ann\",\"password\":\"" + password + "\"}}");
    // A correct password under another name gets the same refusal text as a wrong password.
    assertEquals("The password you provided is not valid.", reply.getString("message"));

    reply = bus.ask("session-controller", "{\"channel\":\"create session\"}");
    assertEquals("user session was created", reply.getString("channel"));
    // The session id sits at message.sessionID.id, and the resume request below sends it back as
    // plain text.
    String id = reply.getJSONObject("message").getJSONObject("sessionID").getString("id");
    reply = bus.ask("session-controller", "{\"channel\":\"resume session\",\"message\":\"" + id + "\"}");
    assertEquals("session resumed", reply.getString("channel"));
    assertEquals(id, reply.getJSONObject("message").getJSONObject("sessionID").getString("id"));
    // An object with an unknown id cannot be resumed, and the reply echoes that object back.
    reply = bus.ask("session-controller", "{\"channel\":\"resume session\",\"message\":{\"id\":5}}");
    assertEquals("unable to load session", reply.getString("channel"));
    assertEquals(5, reply.getJSONObject("message").getInt("id"));

    // Both statements of the script run and publish, before "parse script" is asked; the second has
    // no actor or action.
    reply = bus.ask("account-controller", "{\"channel\":\"init-livescript\"}");
    assertEquals("logged in", reply.getString("channel"));
    // isNull is true both for a missing key and for a JSON null, so either shape of the second
    // statement's reply passes.
    assertTrue(bus.reply(5000).isNull("channel"));
    // The script run also prints its result, which is polled for up to about 10 seconds.
    Bus.assertPrinted("Execution Result");
    // The sentence "door was opened by bob" is split so that its subject becomes the reply's group
    // and its verb the reply's channel.
    reply = bus.ask("account-controller", "{\"channel\":\"parse script\",\"message\":\"door was opened by bob\"}");
    assertEquals("door", reply.getString("group"));
    assertEquals("opened", reply.getString("channel"));
  }

  @Test
  public void labelsNodariesAndRecords() throws Exception {
    String name = "n-" + UUID.randomUUID();
    JSONObject reply = bus.ask("nodary-controller", "{\"channel\":\"create label\",\"message\":\"" + name + "\"}");
    assertEquals("label created", reply.getString("channel"));
    // Only the first 20 characters, "n-" plus part of the uuid, are sent, yet the full label value
    // comes back.
    reply = bus.ask("nodary-controller", "{\"channel\":\"load label\",\"message\":\"" + name.substring(0, 20) + "\"}");
    assertEquals(name, reply.getJSONObject("message").getString("value"));

    // The author id is the same random name, so "get list for user" and the records search below
    // can both find this Nodary.
    reply = bus.ask("nodary-controller", "{\"channel\":\"create nodary\",\"message\":{\"name\":{\"value\":\"" + name
      + "\"},\"author\":{\"id\":\"" + name + "\"}}}");
    assertEquals(name + " created", reply.getString("channel"));
    reply = bus.ask("nodary-controller", "{\"channel\":\"get list for user\",\"message\":\"" + name + "\"}");
    assertEquals(name, reply.getJSONArray("message").getJSONObject(0).getJSONObject("name").getString("value"));
    reply = bus.ask("records", "{\"channel\":\"search\",\"message\":\"" + name + "\"}");
    assertEquals(name, reply.getJSONArray("message").getJSONObject(0).getJSONObject("author").getString("id"));
    reply = bus.ask("records", "{\"channel\":\"html\"}");
    assertEquals("html expression", reply.getString("channel"));
  }

  @Test
  public void collaborateEntitiesLoggerJenkinsAndLocalization() throws Exception {
    // The server answers "sync clients" with "update state" and passes the message object through
    // unchanged.
    JSONObject reply = bus.ask("collaborate", "{\"channel\":\"sync clients\",\"message\":{\"x\":1}}");
    assertEquals("update state", reply.getString("channel"));
    assertEquals(1, reply.getJSONObject("message").getInt("x"));
    // 1.5 seconds of silence shows the server did not answer its own "update state" reply in turn.
    assertNull("the server answered its own reply", bus.reply(1500));
    assertEquals("Deleting virtual entity.", bus.ask("virtual-entity-dao", "{\"channel\":\"delete entiti\"}").getString("message"));

    // These requests are told rather than asked, and their effects are checked in the captured
    // output instead of on the bus.
    for (String channel : new String[] { "What is the high today?", "Email Dana", "What is the systems status?" }) {
      Bus.tell("jenkins", "{\"channel\":\"" + channel + "\"}");
    }
    Bus.assertPrinted("The current expected high is 64 degrees.");
    Bus.assertPrinted("subject: Email Test");
    Bus.assertPrinted("Available processors (cores): " + Runtime.getRuntime().availableProcessors());
    Bus.tell("jenkins", "{\"channel\":\"execute build\",\"message\":\"nightly job\"}");
    Bus.assertPrinted("build requested: nightly job");
    // The register handler prints the channel and message it received.
    Bus.tell("register handler", "{\"channel\":\"any\",\"message\":[7]}");
    Bus.assertPrinted("Message received on any containing: [7]");
    Bus.tell("localization", "{\"channel\":\"localization\"}");
    Bus.assertPrinted("Localization");
  }
}
