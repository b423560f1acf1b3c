/*
 * Holds the three parts extractStatement pulls from an "actor was action by reactor" line; a part
 * stays null when its marker is missing from the text.
 */
package com.calnolor.live.data;

public class Statement {

    private String actor;
    private String reactor;
    private String action;

    public String getActor() {
        return actor;
    }

    public void setActor(String actor) {
        this.actor = actor;
    }

    public String getReactor() {
        return reactor;
    }

    public void setReactor(String reactor) {
        this.reactor = reactor;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

}
