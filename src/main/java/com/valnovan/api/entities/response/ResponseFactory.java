/*
 * One shared factory. createResponse copies a ResponseType's message into data along with its
 * status, so NOT_AUTHORIZED gives its message with status 401.
 */
package com.valnovan.api.entities.response;

import com.valnovan.api.entities.APIResponse;

/**
 * Makes the canned response for a response type.
 */
public class ResponseFactory {

    private static final ResponseFactory INSTANCE = new ResponseFactory();

    public static ResponseFactory getInstance() {
        return INSTANCE;
    }

    public APIResponse createResponse(ResponseType responseType) {
        return APIResponse.create(responseType.getMessage(), responseType.getStatus());
    }
}
