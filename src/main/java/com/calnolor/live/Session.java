package com.calnolor.live;

import com.fasterxml.jackson.annotation.JsonIgnore;

import warehouse.EntitySession;
import warehouse.VirtualEntity;

/**
 * A user session: its id and whether it is active.
 */
public class Session implements VirtualEntity {

    private SessionID sessionID;
    private boolean active;

    public SessionID getSessionID() {
        return sessionID;
    }

    public void setSessionID(SessionID sessionID) {
        this.sessionID = sessionID;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    /**
     * The id of the session's SessionID; not stored apart from it.
     */
    @JsonIgnore
    @Override
    public String getId() {
        return sessionID.getId();
    }

    /**
     * A session is not held by another session, so this is null.
     */
    @JsonIgnore
    @Override
    public EntitySession getSession() {
        return null;
    }
}
