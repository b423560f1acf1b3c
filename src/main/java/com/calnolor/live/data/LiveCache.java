/*
 * Stores entities in Redis as JSON strings, using Jedis connections borrowed from the shared
 * ManagedRedisInstance and handed back in finally blocks. put serializes and sets, get reads and
 * then deserializes into the requested class, and exists and evict test and delete the key.
 */
package com.calnolor.live.data;

import com.calnolor.utilities.JSONObjectMapper;

import redis.clients.jedis.Jedis;

import servlets.ManagedRedisInstance;

public class LiveCache<Entity> implements Cache<Entity> {

    public boolean put(String key, Entity entity) {
        Jedis jedis = ManagedRedisInstance.getInstance().getJedis();
        try {
            jedis.set(key, JSONObjectMapper.convertEntityToJSON(entity));
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            ManagedRedisInstance.getInstance().returnJedis(jedis);
        }

    }

    public Entity get(String key, Class<Entity> type) {
        final Jedis jedis = ManagedRedisInstance.getInstance().getJedis();
        final String value;
        try {
            value = jedis.get(key);
        } finally {
            ManagedRedisInstance.getInstance().returnJedis(jedis);
        }
        try {
            return JSONObjectMapper.mapJSONStringToEntity(value, type);
        } catch (Exception e) {
            e.printStackTrace();

            // When mapping fails, a new default instance is stored under the key and returned;
            // the type needs an accessible no-arg constructor.
            try {

                Entity defaultEntity = type.newInstance();
                put(key, defaultEntity);

                return defaultEntity;

            } catch (Exception e1) {
                e1.printStackTrace();
                return null;
            }

        }

    }

    public boolean exists(String key) {
        Jedis jedis = ManagedRedisInstance.getInstance().getJedis();
        try {
            return jedis.exists(key);
        } finally {
            ManagedRedisInstance.getInstance().returnJedis(jedis);
        }
    }

    public boolean evict(String key) {
        Jedis jedis = ManagedRedisInstance.getInstance().getJedis();
        try {
            // del returns the number of keys removed, which for a single key is 1 when it existed
            // and 0 otherwise.
            return jedis.del(key) > 0;
        } finally {
            ManagedRedisInstance.getInstance().returnJedis(jedis);
        }
    }

}
