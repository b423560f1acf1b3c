/*
 * Tracks sessions in two stores: Redis holds a marker key session.<id> set to true, and MongoDB
 * holds the Session documents. Reads ask Redis first and fall back to MongoDB, while writes set
 * the marker and then write to MongoDB. Each method returns its Jedis connection in a finally
 * block before any MongoDB call.
 */
package com.calnolor.live.session;

import com.calnolor.live.Session;
import com.calnolor.live.SessionID;

import controller.MongoControllerImpl;

import redis.clients.jedis.Jedis;

import servlets.ManagedRedisInstance;

public class SessionDAO {


    public boolean sessionExists(SessionID sessionID) {

        Jedis jedis = ManagedRedisInstance.getInstance().getJedis();
        try {
            if(jedis.exists("session." + sessionID.getId())) {
                return true;
            }
        } finally {
            ManagedRedisInstance.getInstance().returnJedis(jedis);
        }

        // Reached when the Redis key is absent, so a session stored only in MongoDB still counts
        // as existing.
        if(MongoControllerImpl.getInstance().read(Session.class, sessionID.getId()) != null) {
            return true;
        }

        return false;
    }

    public boolean saveSession(Session session) {

        Jedis jedis = ManagedRedisInstance.getInstance().getJedis();
        String status;
        try {
            status = jedis.set("session.".concat(session.getId()), "true");
        } finally {
            ManagedRedisInstance.getInstance().returnJedis(jedis);
        }
        MongoControllerImpl.getInstance().create(session);
        // The result reflects only the Redis reply, and the MongoDB create plays no part in it.
        return status.equals("OK");
    }

    public Session getSessionById(SessionID sessionID) {


        // first talk to memory

        Jedis jedis = ManagedRedisInstance.getInstance().getJedis();
        String marker;
        try {
            marker = jedis.get("session.".concat(sessionID.getId()));
        } finally {
            ManagedRedisInstance.getInstance().returnJedis(jedis);
        }
        // This also covers a missing key, for which Jedis get yields null; on a marker hit a new
        // active Session carrying only the id is built, without loading the stored document.
        if("true".equals(marker)) {

            Session session = new Session();
            session.setSessionID(sessionID);
            session.setActive(true);

            return session;
        }


        // second talk to disk.
        return MongoControllerImpl.getInstance().read(Session.class, sessionID.getId());
    }

    public boolean updateSession(Session session) {
        Jedis jedis = ManagedRedisInstance.getInstance().getJedis();
        try {
            jedis.set("session.".concat(session.getId()), "true");
        } finally {
            ManagedRedisInstance.getInstance().returnJedis(jedis);
        }
        // Returns the MongoDB update result, and the Redis reply is ignored.
        return MongoControllerImpl.getInstance().update(session);
    }
}
