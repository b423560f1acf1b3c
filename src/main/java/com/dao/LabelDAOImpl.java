/*
 * Implements label storage by handing every call to the shared ActivePersistenceManager instance,
 * and queries the label's value property for value lookups.
 */
package com.dao;

import notary.ActivePersistenceManager;
import notary.Label;

/**
 * Label DAO Implementation.
 */
public class LabelDAOImpl implements LabelDAO {

    public boolean save(Label label) {
        return ActivePersistenceManager.getInstance().create(label);
    }

    public Label get(String id) {
        return ActivePersistenceManager.getInstance().read(id, Label.class);
    }

    public String getIdByValue(String value) {
        // Finds the id by loading the whole label with an exact value match, then reading its id.
        return getByValue(value).getId();
    }

    public Label getByValueLike(String value) {
        return (Label) ActivePersistenceManager.getInstance().findByPropertyLike(Label.class, "value", value);
    }

    public Label getByValue(String value) {
        return (Label) ActivePersistenceManager.getInstance().findByProperty(Label.class, "value", value);
    }
}
