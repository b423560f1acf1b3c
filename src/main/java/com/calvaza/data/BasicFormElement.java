/*
 * One form field's name, input type, required flag and value, each set once in the constructor.
 * FormWriter.toForm builds one per included field with an empty value, and HtmlWriter.write turns
 * it into an input tag.
 */
package com.calvaza.data;

/**
 * A form element as the FormWriter makes it.
 */
public class BasicFormElement implements FormElement {

    private final FieldName name;

    private final InputType type;

    private final boolean required;

    private final String value;

    public BasicFormElement(FieldName name, InputType type, boolean required, String value) {
        this.name = name;
        this.type = type;
        this.required = required;
        this.value = value;
    }

    @Override
    public InputType getType() {
        return type;
    }

    @Override
    public String getValue() {
        return value;
    }

    @Override
    public FieldName getName() {
        return name;
    }

    @Override
    public boolean isRequired() {
        return required;
    }
}
