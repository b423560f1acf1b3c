/*
 * Wraps a session's id string; the no-argument constructor leaves it null until setId is called.
 */
package com.calnolor.live;

/**
 * The id of a session.
 */
public class SessionID {

    private String id;

    public SessionID() {

    }

    public SessionID(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
