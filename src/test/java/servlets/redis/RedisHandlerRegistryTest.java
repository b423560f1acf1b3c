/*
 * Registers handlers under groups and channels, then checks how lookups resolve. A misspelled
 * group resolves first to the closest registered group, then to the closest channel registered
 * inside that group.
 */
package servlets.redis;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

public class RedisHandlerRegistryTest {

  @Test
  public void findsTheClosestGroupThenTheClosestChannelInIt() {
    RedisHandlerRegistry.registerHandler("server-controller", "report system load");
    RedisHandlerRegistry.registerHandler("server-controller", "restart redis");
    RedisHandlerRegistry.registerHandler("session-controller", "resume session");

    assertArrayEquals(new String[] { "server-controller", "report system load" },
      RedisHandlerRegistry.getHandler("server-controler", "report load"));
    // "restart redis" matches a server-controller channel exactly, but the group is chosen first,
    // so the session group's only channel wins.
    assertArrayEquals(new String[] { "session-controller", "resume session" },
      RedisHandlerRegistry.getHandler("sesion-controller", "restart redis"));
  }
}
