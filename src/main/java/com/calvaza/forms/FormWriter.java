package com.calvaza.forms;

import com.calvaza.configuration.FieldAnalyzer;
import com.calvaza.configuration.InclusionMode;
import com.calvaza.data.BasicFormElement;
import com.calvaza.data.FieldName;
import com.calvaza.data.FormElement;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Turns the fields of a class into form elements, as its FieldAnalyzer decides.
 */
public class FormWriter {

    private FieldAnalyzer fieldAnalyzer;

    public FormWriter analyzeFieldsWith(FieldAnalyzer fieldAnalyzer) {
        this.fieldAnalyzer = fieldAnalyzer;
        return this;
    }

    /**
     * One empty element per included field of the type's class hierarchy, in order. The fields of
     * an embedded object come under "field.": all of them when it is FULL, its id when ID_ONLY.
     */
    public List<FormElement> toForm(String prefix, Class type) {
        List<FormElement> elements = new ArrayList<>();
        for (ExtendedField extendedField : fieldsOf(prefix, type, false)) {
            Field field = extendedField.getField();
            elements.add(new BasicFormElement(new FieldName(extendedField.getPrefix() + field.getName()),
                    fieldAnalyzer.chooseType(field, null), fieldAnalyzer.isRequired(field, null), ""));
        }
        return elements;
    }

    private List<ExtendedField> fieldsOf(String prefix, Class<?> type, boolean idOnly) {
        List<ExtendedField> fields = new ArrayList<>();
        for (Class<?> clazz : fieldAnalyzer.getClassHierarchy(type)) {
            for (Field field : clazz.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) || (idOnly && !"id".equals(field.getName()))) {
                    continue;
                }
                InclusionMode mode = fieldAnalyzer.isIncluded(field, null);
                if (mode == InclusionMode.NONE) {
                    continue;
                }
                if (isValue(field.getType())) {
                    fields.add(new ExtendedField(field, prefix));
                } else {
                    fields.addAll(fieldsOf(prefix + field.getName() + ".", field.getType(),
                            mode == InclusionMode.ID_ONLY));
                }
            }
        }
        return fields;
    }

    /**
     * @return true for text, numbers, booleans, dates and enums: the types one element holds.
     */
    public static boolean isValue(Class<?> type) {
        return type.isPrimitive() || type.isEnum() || CharSequence.class.isAssignableFrom(type)
                || Number.class.isAssignableFrom(type) || type == Boolean.class || type == Character.class
                || Date.class.isAssignableFrom(type);
    }

    /**
     * A field together with the prefix it is reached under.
     */
    public static class ExtendedField {

        private final Field field;

        private final String prefix;

        public ExtendedField(Field field, String prefix) {
            this.field = field;
            this.prefix = prefix;
        }

        public Field getField() {
            return field;
        }

        public String getPrefix() {
            return prefix;
        }
    }
}
