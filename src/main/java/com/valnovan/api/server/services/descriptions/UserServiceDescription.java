/*
 * Declares the JAX-RS contract for the user resource under /user, producing JSON, covering login,
 * logout, lookup by id and registration. Implementing classes inherit these paths and parameter
 * bindings. Each method's EndpointDescription only documents the endpoint, while its Path routes
 * requests.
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

@Produces("application/json")
@Path("/user")
@ServiceDescription(name = "User Service",
        description = "Manage the applications users",
        availability = ResourceAvailability.ONLINE,
        version = 1.0)
public interface UserServiceDescription {

    /**
     * Credentials travel as path segments of a GET, so /user/login/u1/p1 binds username to "u1"
     * and password to "p1".
     */
    @EndpointDescription(name = "Login", description = "Log a user in.",
            signature = "/login/{username}/{password}",
            availability = ResourceAvailability.ONLINE,
            version = 1.0,
            returnEntity = "User")
    @GET
    @Path("/login/{username}/{password}")
    public APIResponse login(@PathParam("username") String username,
            @PathParam("password") String password);

    /**
     * This Path has no leading slash, unlike the others, but JAX-RS treats both forms alike, so it
     * still resolves to /user/logout.
     */
    @EndpointDescription(name = "Logout", description = "Log the user out of their session.",
            signature = "/logout",
            availability = ResourceAvailability.BETA,
            version = 1.0,
            returnEntity = "Message")
    @GET
    @Path("logout")
    public APIResponse logout();

    /**
     * Uses the same get:{id} template as the notary service, and only the /user prefix tells the
     * two apart.
     */
    @EndpointDescription(name = "Get User By Id", description = "Get a user by the users id.",
            signature = "/get:{id}",
            availability = ResourceAvailability.BETA,
            version = 1.0,
            returnEntity = "User")
    @GET
    @Path("/get:{id}")
    public APIResponse getById(@PathParam("id") String id);

    /**
     * Binds the three path segments in order to username, password and email, all carried in a GET
     * request.
     */
    @EndpointDescription(name = "Login", description = "Register a new user.",
            signature = "/register/{username}/{password}/{email}",
            availability = ResourceAvailability.ONLINE,
            version = 1.0,
            returnEntity = "User")
    @GET
    @Path("/register/{username}/{password}/{email}")
    public APIResponse register(@PathParam("username") String username,
            @PathParam("password") String password,
            @PathParam("email") String email);
}
