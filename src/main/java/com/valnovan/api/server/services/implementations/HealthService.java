package com.valnovan.api.server.services.implementations;

import com.valnovan.api.entities.APIResponse;
import com.valnovan.api.server.BaseService;
import com.valnovan.api.server.reflection.RESTEndpointDocumenter;
import com.calnolor.utilities.FatalMappingException;
import com.calnolor.utilities.JSONObjectMapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.Context;

import org.apache.cxf.jaxrs.ext.MessageContext;

/**
 * Used to verify the server is running.
 */
@Path("/health")
@Produces("application/json")
public class HealthService extends BaseService {

    @Context
    private MessageContext context;

    /**
     * List the distinct REST endpoint paths found in the server package.
     *
     * @return the endpoint paths, or the error message if scanning fails.
     */
    @GET
    @Path("/endpoints")
    public APIResponse services() {

        try {
            List<Class> classes = RESTEndpointDocumenter.getClasses("com.valnovan.api.server");
            List<String> endpoints = new ArrayList<>();
            for (Class clz : classes) {
                if (!endpoints.contains(RESTEndpointDocumenter.getRESTEndpointPath(clz)) && !RESTEndpointDocumenter
                        .getRESTEndpointPath(clz).equals("/")) {
                    endpoints.add(RESTEndpointDocumenter.getRESTEndpointPath(clz));
                }
            }
            return createAPIResponse(endpoints);
        } catch (IOException ioException) {
            return createAPIResponse(ioException.getLocalizedMessage());
        } catch (ClassNotFoundException classNotFoundException) {
            return createAPIResponse(classNotFoundException.getLocalizedMessage());
        }
    }

    /**
     * Simple ping pong method. If everything is stable and working the server
     * will respond with <code>pong</code>.
     *
     * @return a map with the key <code>ping</code> set to <code>pong</code>.
     */
    @GET
    @Path("/ping")
    public APIResponse ping() {

        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("ping", "pong");

        return new APIResponse<Map<String, Object>>(stringObjectMap, 200);
    }

    /**
     * Get server status.
     *
     * @return a response built around a <code>ServerStatus</code>, with its
     * data replaced by the JSON form of the response when mapping succeeds.
     */
    @GET
    @Path("/status")
    public APIResponse getStatus() {

        APIResponse apiResponse = new APIResponse<ServerStatus>(new ServerStatus(), 200);

        try {
            apiResponse.setData(JSONObjectMapper.convertEntityToJSON(apiResponse));
        } catch (FatalMappingException fatalMappingException) {

        }

        return apiResponse;
    }

}
