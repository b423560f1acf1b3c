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
     * The not-authorized response sent to the caller.
     */
    private Response response;

    /**
     * Create a Not Authorized To Access Resource Exception
     */
    public NotAuthorizedToAccessResource() {

        try {
        response = Response
                .status(Response.Status.UNAUTHORIZED)
                .entity(JSONObjectMapper.convertEntityToJSON(ResponseFactory.getInstance().createResponse(ResponseType.NOT_AUTHORIZED)))
                .type(MediaType.APPLICATION_JSON)
                .build();

        } catch (FatalMappingException fatalMappingException) {

        }
    }

    @Override
    public Response getResponse() {
        return null == response ? super.getResponse() : response;
    }
}
