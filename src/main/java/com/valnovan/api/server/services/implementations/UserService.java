/*
 * Implements the user endpoints against the ActivePersistenceManager singleton. Login finds a
 * Person by name and checks the password, while registration hashes the password before persisting
 * the new Person. Logout only returns a message, and lookup by id builds a new sample Person with
 * random id and password.
 */
package com.valnovan.api.server.services.implementations;

import com.valnovan.api.entities.APIResponse;
import com.valnovan.api.server.BaseService;
import com.valnovan.api.server.services.descriptions.UserServiceDescription;

import java.util.UUID;

import notary.ActivePersistenceManager;
import notary.Person;

public class UserService extends BaseService implements UserServiceDescription {

    @Override
    public APIResponse login(String username, String password) {

        Person person = (Person) ActivePersistenceManager.getInstance().findByProperty(Person.class,
                "name", username);

        // An unknown user and a wrong password get the same 401 message, and passwordMatches is
        // called only once a person has been found.
        if (null == person || !person.passwordMatches(password)) {
            return APIResponse.create("The password you provided is not valid.", 401);
        }

        return createAPIResponse(person);
    }

    @Override
    public APIResponse logout() {
        return APIResponse.create("You have been logged out of your account.", 200);
    }

    @Override
    public APIResponse getById(String id) {
        Person user = new Person();
        user.setId(UUID.randomUUID().toString());
        user.setName("JaneDoe");
        user.setPassword(UUID.randomUUID().toString());
        return createAPIResponse(user);
    }

    @Override
    public APIResponse register(String username, String password, String email) {
        // Create the Person entity
        Person person = new Person();
        person.setName(username);
        person.setEmail(email);
        // The raw password is hashed before it is set, so this method never stores the plain value
        // on the entity.
        person.setPassword(Person.hashPassword(password));
        ActivePersistenceManager.getInstance().create(person);
        return createAPIResponse(person);
    }
}
