/*
 * Checked exception for a failed write that keeps the object which could not be stored.
 */
package com.valnovan.data.source;

public class DataWriteException extends Exception {

    private Object data;

    public DataWriteException(String message, Object data) {
        super(message);
        this.data = data;
    }

    public Object getData() {
        return data;
    }
}
