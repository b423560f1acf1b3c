package com.calnolor.live.session;

import com.calnolor.live.GenericSessionController;
import com.calnolor.live.Session;
import com.calnolor.live.SessionID;

import org.junit.BeforeClass;
import org.junit.Test;

import redis.clients.jedis.Jedis;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class SessionDAOTest {

    @BeforeClass
    public static void start() throws Exception {
        stubs.StandIns.start();
    }

    @Test
    public void savesFindsAndUpdatesRedisFirst() {
        GenericSessionController controller = new GenericSessionController();
        SessionDAO dao = new SessionDAO();
        Session session = controller.create();
        assertTrue(controller.registerSession(session));
        assertTrue(controller.resume(session.getId()).isActive());

        session.setActive(false);
        assertTrue(dao.updateSession(session));
        // Redis answers first: its marker says active while MongoDB holds the inactive session.
        assertTrue(dao.getSessionById(session.getSessionID()).isActive());
        // Deleting the key "session." plus the id removes the Redis marker, so the lookup falls
        // back to the stored inactive session.
        new Jedis("localhost").del("session." + session.getId());
        assertFalse(dao.getSessionById(session.getSessionID()).isActive());
        assertTrue(dao.sessionExists(session.getSessionID()));

        // An id that no session was saved under gives null and false.
        SessionID missing = new SessionID("missing." + session.getId());
        assertNull(dao.getSessionById(missing));
        assertFalse(dao.sessionExists(missing));
    }

    @Test(timeout = 30000)
    public void givesEachRedisConnectionBackToThePool() {
        // The pool holds 100 connections; a DAO call that kept its connection would block here.
        GenericSessionController controller = new GenericSessionController();
        SessionDAO dao = new SessionDAO();
        for (int i = 0; i < 150; i++) {
            assertTrue(dao.saveSession(controller.create()));
        }
    }
}
