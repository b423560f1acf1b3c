package com.calvaza.configuration;

import com.calvaza.data.InputType;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Decides for each field whether it is required, whether and how it is serialized, and which input
 * type it gets. The callers pass in the entity around the field.
 */
public interface FieldAnalyzer {
    /**
     * Determines if the field passed in is non-null. It applies the following rules
     * 1. Objects are always NON-REQUIRED, except when the {@link Id} tag is applied.
     * 2. Primitives are always REQUIRED, unless the {@link Nullable} tag is applied.
     * 3. Final primitives are assumed to have values and are NON-REQUIRED
     * 4. Further opinions should be added in the implementation of this class.
     *
     * @param field The field in question
     * @return true if the field is REQUIRED and false otherwise
     */
    boolean isRequired(Field field, Object entity);

    /**
     * Determines what mode of inclusion should be applied to the field passed.
     * <p>
     * {@link NONE} means the field will not be included in serialized fields.
     * {@link FULL} means the value of the field should be serialized and included in the output.
     * {@link ID_ONLY} means the @Id field value should be added (recursively) but nothing else.
     * <p>
     * This setting is only applicable for embedded objects. String, Number and Boolean fields will
     * always response {@link FULL}
     *
     * @param field The field in question.
     * @return {@link NONE}, {@link ID_ONLY} or {@link FULL}.
     */
    InclusionMode isIncluded(Field field, Object entity);

    /**
     * Determines the type of input that should be used for the field passed explicitly.
     *
     * @param field The field in question.
     * @return The {@link InputType} for the field.
     */
    InputType chooseType(Field field, Object entity);

    /**
     * Gets the class hierarchy of the entity in question. This is important in knowing what processes need to be computed
     * for fields. The general rule is to ignore fields in the Entity {@link com.calnolor.entities.Entity} class but that might not be the rule
     * in the future.
     *
     * @param entity The object to compute the hierarchy for.
     * @return The object class heirarchy. The order should be preserved.
     */
    List<Class<?>> getClassHierarchy(final Class<?> entity);
}
