package com.calvaza.configuration;

import com.calvaza.forms.FormWriter;

import java.lang.reflect.Field;
import java.util.List;

public interface HandlesJpaRelationships {
    /**
     * Analyses and attempts to return the ID of the field passed in. It uses different strategies to
     * achieve this:
     *
     * 1. the @Id field of the entity
     * 2. Labels
     *
     * @param field  The field which will be used to carry out an analysis.
     * @param entity The entity around the field.
     * @return the value of the ID field.
     */
    List<FormWriter.ExtendedField> handleIdOnly(Field field, Object entity);
}
