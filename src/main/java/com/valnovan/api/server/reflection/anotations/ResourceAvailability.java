package com.valnovan.api.server.reflection.anotations;

public enum ResourceAvailability {

    /**
     * Denote the resource is online and available for use.
     */
    ONLINE,
    /**
     * Denote the resource is offline and not available for use.
     */
    OFFLINE,
    /**
     * Denote the resource is a new addition to the server and should proceed
     * with caution.
     */
    BETA,
    /**
     * Denotes the resource is not stable.
     */
    UNSTABLE
}
