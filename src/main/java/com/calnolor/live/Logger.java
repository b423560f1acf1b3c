package com.calnolor.live;

/**
 * Prints log entries on standard output.
 */
public class Logger {

    public static void log(Object entry) {
        System.out.println(entry);
    }
}
