package com.calnolor.live.data;

/**
 * The changes a revision holds.
 */
public class ChangeLog {
}
