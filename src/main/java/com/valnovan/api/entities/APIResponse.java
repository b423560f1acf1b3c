/*
 * Generic response envelope. The no-argument constructor and setters let a mapper build it from
 * JSON.
 */
package com.valnovan.api.entities;

/**
 * The body of every REST answer: the data and a status code.
 */
public class APIResponse<T> {

    private T data;

    private int status;

    public APIResponse() {
    }

    public APIResponse(T data, int status) {
        this.data = data;
        this.status = status;
    }

    /**
     * Returns a raw type holding the data as Object, so callers lose the type parameter.
     */
    public static APIResponse create(Object data, int status) {
        return new APIResponse<Object>(data, status);
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
