/*
 * Declares the JAX-RS contract for the notary resource under /notary, producing JSON, which
 * implementing classes inherit along with each method's path and parameter bindings. Each method
 * also carries an EndpointDescription for documentation, but its signature string is not derived
 * from the Path value, so editing one leaves the other unchanged. Changing a Path here changes the
 * URL that the implementation serves.
 */
package com.valnovan.api.server.services.descriptions;

import com.valnovan.api.entities.APIResponse;
import com.valnovan.api.server.reflection.anotations.EndpointDescription;
import com.valnovan.api.server.reflection.anotations.ResourceAvailability;
import com.valnovan.api.server.reflection.anotations.ServiceDescription;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;

/**
 * Defines the endpoint for the copyright service.
 */
@Produces("application/json")
@Path("/notary")
@ServiceDescription(name = "Notary Service",
        description = "Tag a digital record with a date time stamp.",
        availability = ResourceAvailability.ONLINE,
        version = 1.0)
public interface CopyrightServiceDescription {

    /**
     * The template treats everything after the literal "get:" as the id, so /notary/get:42 binds
     * id to "42".
     */
    @EndpointDescription(name = "Get by id.",
            description = "Get a copyright record by it's id.",
            signature = "/get:{id}",
            availability = ResourceAvailability.BETA,
            version = 1.0,
            returnEntity = "Notary")
    @GET
    @Path("/get:{id}")
    public APIResponse getById(@PathParam("id") String id);

    @EndpointDescription(name = "Get For User",
            description = "Get all notaries for a user by the users id.",
            signature = "/getForUser:{id}",
            availability = ResourceAvailability.BETA,
            version = 1.0,
            returnEntity = "NotaryList")
    @GET
    @Path("/getForUser:{id}")
    public APIResponse getByUserId(@PathParam("id") String id);

    /**
     * Creation runs over GET with all of its data in path segments, and the segment named abstract
     * binds to the overview parameter.
     */
    @EndpointDescription(name = "Create Notary", description = "Create a new notarised abstract.",
            signature = "/create/{username}/{name}/{abstract}",
            availability = ResourceAvailability.BETA,
            version = 1.0,
            returnEntity = "Notary")
    @GET
    @Path("/create/{username}/{name}/{abstract}")
    public APIResponse create(@PathParam("username") String username,
            @PathParam("name") String name,
            @PathParam("abstract") String overview);

}
