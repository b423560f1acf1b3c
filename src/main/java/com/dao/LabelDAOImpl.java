package com.dao;

import notary.ActivePersistenceManager;
import notary.Label;

/**
 * Label DAO Implementation.
 */
public class LabelDAOImpl implements LabelDAO {

    public boolean save(Label label) {
        // Passes on create's result; false means the label was not stored.
        if (ActivePersistenceManager.getInstance().create(label)) {
            return true;
        }
        return false;
    }

    public Label get(String id) {
        Label label = ActivePersistenceManager.getInstance().read(id, Label.class);
        if (null != label) {
            return label;
        }
        return null;
    }

    public String getIdByValue(String value) {
        // A label with exactly this value must exist, because the lookup result is dereferenced
        // without a check.
        return getByValue(value).getId();
    }

    public Label getByValueLike(String value) {
        // Matches by pattern rather than equality, and the result is cast to Label.
        Label label = (Label) ActivePersistenceManager.getInstance().findByPropertyLike(Label.class, "value", value);
        if (null != label) {
            return label;
        }
        return null;
    }

    public Label getByValue(String value) {
        Label label = (Label) ActivePersistenceManager.getInstance().findByProperty(Label.class, "value", value);
        if (null != label) {
            return label;
        }
        return null;
    }
}
