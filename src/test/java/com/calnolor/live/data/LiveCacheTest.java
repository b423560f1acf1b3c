package com.calnolor.live.data;

import java.util.UUID;

import notary.Label;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.Timeout;

import redis.clients.jedis.Jedis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class LiveCacheTest {

    /** A connection that is never given back makes the pool block: each test then times out. */
    @Rule
    public Timeout timeout = Timeout.seconds(20);

    private final LiveCache<Label> cache = new LiveCache<>();

    private final String key = "cache." + UUID.randomUUID();

    @Test
    public void putsGetsAndEvicts() {
        assertTrue(cache.put(key, Label.create("x")));
        assertTrue(cache.exists(key));
        assertEquals("x", cache.get(key, Label.class).getValue());
        assertTrue(cache.evict(key));
        assertFalse(cache.exists(key));
        assertFalse(cache.evict(key));
    }

    /** Each call gives its pooled connection back, so more calls than the pool holds go through. */
    @Test
    public void makesMoreCallsThanThePoolHolds() {
        for (int i = 0; i < 150; i++) {
            cache.exists(key);
        }
    }

    @Test
    public void storesANewInstanceWhenTheValueDoesNotMap() {
        Jedis jedis = new Jedis("localhost");
        jedis.set(key, "not json");
        assertNull(cache.get(key, Label.class).getValue());
        assertEquals("{\"id\":null,\"value\":null}", jedis.get(key));
        jedis.del(key);
    }
}
