package com.calnolor.live.data;

import com.calnolor.utilities.JSONObjectMapper;

import servlets.ManagedRedisInstance;

/**
 * Stores entities as JSON strings in Redis through the shared managed instance.
 */
public class LiveCache<Entity> implements Cache<Entity> {

    /**
     * Returns false instead of throwing when serialization or the Redis write fails.
     */
    public boolean put(String key, Entity entity) {
        try {
            ManagedRedisInstance.getInstance().getJedis().set(key, JSONObjectMapper.convertEntityToJSON(entity));
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

    }

    public Entity get(String key, Class<Entity> type) {
        final Entity entity;

        final String value = ManagedRedisInstance.getInstance().getJedis().get(key);
        try {
            entity = JSONObjectMapper.mapJSONStringToEntity(value, type);
            return entity;
        } catch (Exception e) {
            e.printStackTrace();

            // When mapping fails, a new default instance is stored under the key and read back;
            // the type needs an accessible no-arg constructor.
            try {

                put(key, type.newInstance());

                return get(key, type);

            } catch (Exception e1) {
                e1.printStackTrace();
                return null;
            }

        }

    }

    public boolean exists(String key) {
        return ManagedRedisInstance.getInstance().getJedis().exists(key);
    }

    /**
     * del returns the count of removed keys, so true only when the key existed.
     */
    public boolean evict(String key) {
        return ManagedRedisInstance.getInstance().getJedis().del(key) > 0;
    }

}
