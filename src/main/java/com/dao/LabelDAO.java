/*
 * Operations to save labels and find them by id or by value.
 */
package com.dao;

import notary.Label;

/**
 * Label DAO.
 */
public interface LabelDAO {
    boolean save(Label label);

    Label get(String id);

    String getIdByValue(String value);

    Label getByValueLike(String value);

    Label getByValue(String value);
}
