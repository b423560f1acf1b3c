package com.calvaza.data;

/**
 * The name of a form element: the dotted path of its field, e.g. "author.id".
 */
public class FieldName {

    private final String path;

    public FieldName(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
