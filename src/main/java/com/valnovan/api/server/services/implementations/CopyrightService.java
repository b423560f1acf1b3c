package com.valnovan.api.server.services.implementations;

import com.businessapi.entities.Copyright;
import com.valnovan.api.entities.APIResponse;
import com.valnovan.api.server.BaseService;
import com.valnovan.api.server.services.descriptions.CopyrightServiceDescription;

import java.util.ArrayList;
import java.util.Date;
import java.util.UUID;

import notary.ActivePersistenceManager;
import notary.Label;
import notary.Nodary;
import notary.Person;

/**
 * Implements the copyright service methods.
 */
public class CopyrightService extends BaseService implements CopyrightServiceDescription {

    @Override
    public APIResponse getById(String id) {

        Nodary nodary;

        nodary = ActivePersistenceManager.getInstance().read(id, Nodary.class);

        // A null read does not produce an error status; control falls through to the sample record
        // below.
        if (null != nodary) {
            return createAPIResponse(nodary);
        }

        Copyright copyright = new Copyright();
        copyright.setId(UUID.randomUUID().toString());
        copyright.setLabels(new ArrayList<>());
        copyright.setAuthor("Jane Doe");
        copyright.getLabels().add(Label.create("Song"));
        copyright.getLabels().add(Label.create("Blue Grass"));
        copyright.getLabels().add(Label.create("Guitar"));
        copyright.getLabels().add(Label.create("Vocals"));
        copyright.getLabels().add(Label.create("Boise"));
        copyright.getLabels().add(Label.create("Etc"));
        copyright.setDateCreated(new Date());
        copyright.setDocument("The lyrics to an awesome song.");
        copyright.setOriginalContentUrl("http://content.example/in/src/file.format");

        // Built directly rather than through createAPIResponse, with status 200 set explicitly.
        APIResponse apiResponse = new APIResponse<Copyright>();
        apiResponse.setData(copyright);
        apiResponse.setStatus(200);

        return apiResponse;
    }

    @Override
    public APIResponse create(String username, String name, String overview) {

        Nodary nodary = new Nodary();
        nodary.setOverview(overview);
        nodary.setName(name);
        nodary.setDateCreated(new Date());
        // The author is found by matching username against the Person name property before create
        // is called.
        nodary.setAuthor((Person) ActivePersistenceManager.getInstance().findByProperty(Person.class,
                "name", username));
        ActivePersistenceManager.getInstance().create(nodary);

        return createAPIResponse(nodary);
    }

    @Override
    public APIResponse getByUserId(String id) {
        // Filters Nodary records on the nested author.id attribute, so the id here is the id of a
        // person.
        return createAPIResponse(ActivePersistenceManager.getInstance()
                .readManyByAttribute("author.id", id, Nodary.class));
    }
}
