package com.calnolor.live.data.tracking;

/**
 * A point in time a revision is marked with.
 */
public class TimeMark {
}
