/*
 * Connection settings handed to MongoFactory when a ManagedMongoDriver is built. The strings start
 * null and serverPort starts at 0 until set, and no setter checks the format or range of what it
 * gets.
 */
package com.calnolor.mongo;

/**
 * Where a Mongo driver connects: server address and port, and the database to use.
 */
public class MongoDriverConfiguration {

    private String databaseName;
    private String serverAddress;
    private int serverPort;

    public String getDatabaseName() {
        return databaseName;
    }

    public void setDatabaseName(String databaseName) {
        this.databaseName = databaseName;
    }

    public String getServerAddress() {
        return serverAddress;
    }

    public void setServerAddress(String serverAddress) {
        this.serverAddress = serverAddress;
    }

    public int getServerPort() {
        return serverPort;
    }

    public void setServerPort(int serverPort) {
        this.serverPort = serverPort;
    }
}
