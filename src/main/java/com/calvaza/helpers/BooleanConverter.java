/*
 * Converts between boolean field values and their strings; canConvert accepts both primitive and
 * boxed boolean.
 */
package com.calvaza.helpers;

public class BooleanConverter {

    public boolean canConvert(Class<?> fieldClass) {
        return fieldClass == boolean.class || fieldClass == Boolean.class;
    }

    public String convert(Boolean value) {
        // A null value is written as false.
        if (value == null) {
            return Boolean.FALSE.toString();
        }
        return value.toString();
    }

    public Boolean convert(String value) {
        return Boolean.valueOf(value);
    }
}
