package com.calvaza.data;

/**
 * The input kinds of the forms: text, numbers, checkboxes for booleans and dates.
 */
public enum BasicInputType implements InputType {
    TEXT, NUMBER, CHECKBOX, DATE;
}
