package com.valnovan.api.server;

import com.valnovan.api.entities.APIResponse;

/**
 * Base of the REST services.
 */
public class BaseService {

    /**
     * Wrap the data in a response with status 200.
     */
    protected APIResponse createAPIResponse(Object data) {
        return APIResponse.create(data, 200);
    }
}
