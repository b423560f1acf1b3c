package com.calvaza.data;

/**
 * The Form Element. The core structure of communication for the forms.
 */

public interface FormElement {

    public InputType getType();

    /**
     * Values are carried as text whatever the input type; BooleanConverter shows one mapping.
     */
    public String getValue();

    public FieldName getName();

    public boolean isRequired();

}
