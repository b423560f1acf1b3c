/*
 * Plain data holder for one revision: an identifier, a TimeMark date, overview text and a
 * ChangeLog, each set and read through its own accessor pair with no checks.
 */
package com.calnolor.live.data;

import com.calnolor.live.data.tracking.TimeMark;

public class Revision {

    private String id;
    private TimeMark date;
    private String overview;
    private ChangeLog changelog;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public TimeMark getDate() {
        return date;
    }

    public void setDate(TimeMark date) {
        this.date = date;
    }

    public String getOverview() {
        return overview;
    }

    public void setOverview(String overview) {
        this.overview = overview;
    }

    public ChangeLog getChangelog() {
        return changelog;
    }

    public void setChangelog(ChangeLog changelog) {
        this.changelog = changelog;
    }

}
