/*
 * Starts DataWarehouseServer's main on a daemon thread, waits until it subscribes to the "records"
 * group, then queries it over Redis through Bus. A search for a freshly stored Nodary's name must
 * return that Nodary first. The "html" channel must return markup containing an element named
 * "overview".
 */
package servlets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.UUID;

import notary.ActivePersistenceManager;
import notary.Nodary;

import org.json.JSONObject;
import org.junit.Test;

import stubs.StandIns;

public class DataWarehouseServerTest {

  @Test
  public void answersSearchAndHtmlOnRecords() throws Exception {
    StandIns.start();
    Thread server = new Thread(() -> DataWarehouseServer.main(null));
    server.setDaemon(true);
    server.start();
    // The server's subscription must exist before the bus listens; otherwise the bus's own
    // subscriber would satisfy this check.
    Bus.awaitServer("records");
    Bus bus = Bus.listen("records");

    Nodary nodary = new Nodary();
    // The random name makes this Nodary the only match, so it is the first search result.
    nodary.setName("dw-" + UUID.randomUUID());
    ActivePersistenceManager.getInstance().create(nodary);
    JSONObject reply = bus.ask("records", "{\"channel\":\"search\",\"message\":\"" + nodary.getName().getValue() + "\"}");
    assertEquals("search results", reply.getString("channel"));
    assertEquals(nodary.getId(), reply.getJSONArray("message").getJSONObject(0).getString("id"));
    reply = bus.ask("records", "{\"channel\":\"html\"}");
    assertTrue(reply.getString("message").contains("name=\"overview\""));
  }
}
