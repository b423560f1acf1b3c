package com.calnolor.live.session;

import com.calnolor.live.Session;
import com.calnolor.live.SessionID;

import controller.MongoControllerImpl;

import servlets.ManagedRedisInstance;

public class SessionDAO {


    public boolean sessionExists(SessionID sessionID) {

        // Redis is checked first under the key "session.<id>". Mongo is only asked when that key
        // is absent.
        if(ManagedRedisInstance.getInstance().getJedis().exists("session." + sessionID.getId())) {
            return true;
        }

        if(MongoControllerImpl.getInstance().read(Session.class, sessionID.getId()) != null) {
            return true;
        }

        return false;
    }

    public boolean saveSession(Session session) {

        // Redis is written before Mongo. The result reflects only Redis answering "OK", not
        // whether the Mongo create worked.
        String status = ManagedRedisInstance.getInstance().getJedis().set("session.".concat(session.getId()), "true");
        MongoControllerImpl.getInstance().create(session);
        return status.equals("OK");
    }

    public Session getSessionById(SessionID sessionID) {


        // first talk to memory

        if("true".equals(ManagedRedisInstance.getInstance().getJedis().get("session.".concat(sessionID.getId())))) {

            // A Redis hit carries only the ID and the active flag. Other stored fields come only
            // from the Mongo read.
            Session session = new Session();
            session.setSessionID(sessionID);
            session.setActive(true);

            return session;
        }


        // second talk to disk.
        return MongoControllerImpl.getInstance().read(Session.class, sessionID.getId());
    }

    public boolean updateSession(Session session) {
        // The Redis marker is set whatever Mongo returns. The result is Mongo's alone.
        ManagedRedisInstance.getInstance().getJedis().set("session.".concat(session.getId()), "true");
        return MongoControllerImpl.getInstance().update(session);
    }
}
