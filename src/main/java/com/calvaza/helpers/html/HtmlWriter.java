package com.calvaza.helpers.html;

import com.calvaza.data.FormElement;

/**
 * Writes form elements as HTML.
 */
public class HtmlWriter {

    /**
     * @return one input element with the element's type, name and value, marked required when the
     * element is.
     */
    public String write(FormElement element) {
        return "<input type=\"" + element.getType().toString().toLowerCase() + "\" name=\""
                + element.getName().getPath() + "\" value=\"" + element.getValue() + "\""
                + (element.isRequired() ? " required" : "") + ">";
    }
}
