package com.calnolor.utilities;

/**
 * Checked exception for text that is not JSON.
 */
public class InvalidJSONStringException extends Exception {

    public InvalidJSONStringException(Throwable cause) {
        super(cause);
    }
}
