/*
 * Decides field by field how FormWriter treats a bean: whether a field is included, whether it is
 * required, which input it gets, and in what class order fields are walked. Exclusions are keyed
 * on the declaring class name plus the field name, so excluding a field on a subclass leaves an
 * inherited field of the same name alone. The entity argument of the three field methods is
 * ignored.
 */
package com.calvaza.helpers;

import com.calvaza.configuration.FieldAnalyzer;
import com.calvaza.configuration.InclusionMode;
import com.calvaza.data.BasicInputType;
import com.calvaza.data.InputType;
import com.calvaza.forms.FormWriter;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A FieldAnalyzer set up by hand: the rules of FieldAnalyzer, with the fields named by exclude
 * left out.
 */
public class ManualBeanFieldAnalyzer implements FieldAnalyzer {

    /**
     * Keys look like ClassName#field, and the set makes a repeated exclude harmless.
     */
    private final Set<String> excluded = new HashSet<>();

    /**
     * Leave out the field of that name declared in that class.
     */
    public ManualBeanFieldAnalyzer exclude(Class<?> type, String fieldName) {
        excluded.add(type.getName() + "#" + fieldName);
        return this;
    }

    @Override
    public boolean isRequired(Field field, Object entity) {
        // A primitive cannot be null, so a non-final primitive is required. Among reference types,
        // only a field named id is required, such as author.id.
        if (field.getType().isPrimitive()) {
            return !Modifier.isFinal(field.getModifiers());
        }
        return "id".equals(field.getName());
    }

    @Override
    public InclusionMode isIncluded(Field field, Object entity) {
        Class<?> type = field.getType();
        // Collections, maps and arrays have no single input, so they are dropped together with
        // excluded fields.
        if (excluded.contains(field.getDeclaringClass().getName() + "#" + field.getName())
                || Collection.class.isAssignableFrom(type) || Map.class.isAssignableFrom(type) || type.isArray()) {
            return InclusionMode.NONE;
        }
        // Any non-value object is reduced to its id, so an Author field gives the element
        // author.id.
        return FormWriter.isValue(type) ? InclusionMode.FULL : InclusionMode.ID_ONLY;
    }

    @Override
    public InputType chooseType(Field field, Object entity) {
        Class<?> type = field.getType();
        // Booleans are tested first because boolean.class is primitive and would otherwise fall to
        // NUMBER. A char falls through to TEXT.
        if (type == boolean.class || type == Boolean.class) {
            return BasicInputType.CHECKBOX;
        }
        if (Number.class.isAssignableFrom(type) || (type.isPrimitive() && type != char.class)) {
            return BasicInputType.NUMBER;
        }
        return Date.class.isAssignableFrom(type) ? BasicInputType.DATE : BasicInputType.TEXT;
    }

    @Override
    public List<Class<?>> getClassHierarchy(final Class<?> entity) {
        List<Class<?>> hierarchy = new ArrayList<>();
        // Each class is inserted at the front as the walk climbs, so superclass fields come first:
        // B extends A gives [A, B].
        for (Class<?> type = entity; type != null && type != Object.class; type = type.getSuperclass()) {
            hierarchy.add(0, type);
        }
        return hierarchy;
    }
}
