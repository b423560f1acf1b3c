package com.calnolor.live.server;

/**
 * A server of the platform.
 */
public class Server {
}
