package com;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.valnovan.api.server.exceptions.NotAuthorizedToAccessResource;

import java.io.InputStream;
import java.net.URL;

import javax.ws.rs.core.Response;

import notary.ActivePersistenceManager;
import notary.Person;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class APIPlatformTest {

    @BeforeClass
    public static void start() throws Exception {
        stubs.StandIns.start();
        APIPlatform.main(new String[0]);
    }

    private static JsonNode get(String path) throws Exception {
        // Each call opens a fresh connection, parses the whole body as a JSON tree and closes the
        // stream through try-with-resources.
        try (InputStream in = new URL("http://localhost:9080" + path).openStream()) {
            return new ObjectMapper().readTree(in);
        }
    }

    @Test
    public void walksTheEndpoints() throws Exception {
        // A fresh name, as the MongoDB stand-in may be a launcher that outlives this run.
        String name = "ann" + System.nanoTime();
        // Registration takes the name, password and email as path segments and returns the stored
        // user under data.
        JsonNode ann = get("/user/register/" + name + "/pw1/ann@example.org").get("data");
        String annId = ann.get("id").asText();
        assertEquals("ann@example.org", ann.get("email").asText());
        assertEquals(annId, get("/user/login/" + name + "/pw1").get("data").get("id").asText());
        // Only a hash of the password is stored.
        assertNotEquals("pw1", ((Person) ActivePersistenceManager.getInstance().findByProperty(Person.class, "name", name)).getPassword());
        // A wrong password still comes back as a readable body, since openStream would throw on an
        // HTTP error, so the 401 travels as a status field inside the JSON.
        assertEquals("{\"data\":\"The password you provided is not valid.\",\"status\":401}",
                get("/user/login/" + name + "/wrong").toString());
        assertEquals("You have been logged out of your account.", get("/user/logout").get("data").asText());
        assertEquals("JaneDoe", get("/user/get:x").get("data").get("name").asText());

        assertEquals("Jane Doe", get("/notary/get:nothing-here").get("data").get("author").asText());
        // The path gives the author's user name, the work's name and its overview, and %20 decodes
        // to the space in "Some lyrics".
        JsonNode song = get("/notary/create/" + name + "/Song/Some%20lyrics").get("data");
        assertEquals(annId, song.get("author").get("id").asText());
        assertEquals("Song", song.get("name").get("value").asText());
        assertNotNull(song.get("dateCreated"));
        JsonNode read = get("/notary/get:" + song.get("id").asText()).get("data");
        assertEquals("Some lyrics", read.get("overview").asText());
        JsonNode forAnn = get("/notary/getForUser:" + annId).get("data");
        // The user name is fresh, so exactly one work belongs to this author.
        assertEquals(1, forAnn.size());
        assertEquals(song.get("id"), forAnn.get(0).get("id"));

        assertEquals("{\"data\":{\"ping\":\"pong\"},\"status\":200}", get("/health/ping").toString());
        assertTrue(get("/health/status").get("data").asText().contains("\"availableProcessors\":"));
        String endpoints = get("/health/endpoints").get("data").toString();
        assertTrue(endpoints, endpoints.contains("\"/notary\"") && endpoints.contains("\"/user\"")
                && endpoints.contains("\"/health\""));
    }

    @Test
    public void notAuthorizedCarriesItsResponse() {
        Response response = new NotAuthorizedToAccessResource().getResponse();
        assertEquals(401, response.getStatus());
        assertNotNull(response.getEntity());
    }
}
