package com.valnovan.api.entities.response;

/**
 * The kinds of canned responses the ResponseFactory makes, each with its message and status.
 */
public enum ResponseType {

    NOT_AUTHORIZED("You are not authorized to access this resource.", 401);

    private final String message;

    private final int status;

    ResponseType(String message, int status) {
        this.message = message;
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }
}
