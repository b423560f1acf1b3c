/*
 * Round-trips a new session through SessionData: after set, get with the same id must give back a
 * session with that id that is still active, with the local servers from StandIns started once
 * before any test runs.
 */
package warehouse.datasource;

import com.calnolor.live.GenericSessionController;
import com.calnolor.live.Session;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class SessionDataTest {

    @BeforeClass
    public static void start() throws Exception {
        stubs.StandIns.start();
    }

    @Test
    public void setStoresWhatGetReads() {
        Session session = new GenericSessionController().create();
        new SessionData().set(session);
        Session read = new SessionData().get(session.getId());
        assertEquals(session.getId(), read.getId());
        assertTrue(read.isActive());
    }
}
