package com.calnolor.live;

import com.calnolor.live.session.SessionDAO;

import java.util.UUID;

/**
 * Creates, registers and resumes sessions through the SessionDAO.
 */
public class GenericSessionController {

    /**
     * A new active session with a new random id; it is not stored.
     */
    public Session create() {
        Session session = new Session();
        session.setSessionID(new SessionID(UUID.randomUUID().toString()));
        session.setActive(true);
        return session;
    }

    public boolean registerSession(Session session) {
        return new SessionDAO().saveSession(session);
    }

    public Session resume(String id) {
        return new SessionDAO().getSessionById(new SessionID(id));
    }
}
