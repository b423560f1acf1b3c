/*
 * Runs one session through MongoControllerImpl's singleton in the order create, read, update,
 * delete, against the StandIns services, and checks the stored active flag after each write. After
 * the delete, read gives null, and update and delete both return false because the record no
 * longer exists.
 */
package controller;

import com.calnolor.live.GenericSessionController;
import com.calnolor.live.Session;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class MongoControllerImplTest {

    @BeforeClass
    public static void start() throws Exception {
        stubs.StandIns.start();
    }

    @Test
    public void createsReadsUpdatesAndDeletesASession() {
        MongoControllerImpl mongo = MongoControllerImpl.getInstance();
        // The created session starts active and carries the id that every read below uses.
        Session session = new GenericSessionController().create();
        assertTrue(mongo.create(session));
        assertTrue(mongo.read(Session.class, session.getId()).isActive());
        session.setActive(false);
        assertTrue(mongo.update(session));
        assertFalse(mongo.read(Session.class, session.getId()).isActive());
        assertTrue(mongo.delete(session));
        assertNull(mongo.read(Session.class, session.getId()));
        assertFalse(mongo.update(session));
        assertFalse(mongo.delete(session));
    }
}
