package com.valnovan.api.server.services.implementations;

import java.lang.management.ManagementFactory;

/**
 * The running server's state, read when the status is made.
 */
public class ServerStatus {

    private final int availableProcessors = Runtime.getRuntime().availableProcessors();

    private final long freeMemory = Runtime.getRuntime().freeMemory();

    private final long totalMemory = Runtime.getRuntime().totalMemory();

    private final long uptime = ManagementFactory.getRuntimeMXBean().getUptime();

    public int getAvailableProcessors() {
        return availableProcessors;
    }

    public long getFreeMemory() {
        return freeMemory;
    }

    public long getTotalMemory() {
        return totalMemory;
    }

    /**
     * @return milliseconds since the server's JVM started.
     */
    public long getUptime() {
        return uptime;
    }
}
