package com.valnovan.api.server.exceptions;

import com.valnovan.api.entities.response.ResponseFactory;
import com.valnovan.api.entities.response.ResponseType;
import com.calnolor.utilities.FatalMappingException;
import com.calnolor.utilities.JSONObjectMapper;

import javax.ws.rs.WebApplicationException;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

/**
 * Thrown when a caller is not authorized to access a resource.
 *
 */
public class NotAuthorizedToAccessResource extends WebApplicationException {

    /**
     * Create a Not Authorized To Access Resource Exception
     */
    public NotAuthorizedToAccessResource() {

        try {
        Response response = Response
                .status(Response.Status.BAD_REQUEST)
                .entity(JSONObjectMapper.convertEntityToJSON(ResponseFactory.getInstance().createResponse(ResponseType.NOT_AUTHORIZED)))
                .type(MediaType.APPLICATION_JSON)
                .build();

        } catch (FatalMappingException fatalMappingException) {

        }
    }
}
