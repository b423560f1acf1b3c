/*
 * Builds a form from the Item class with a field analyzer and checks the HTML written for each
 * element, one per line. The analyzer excludes secret and gives full complete inclusion. The
 * expected output lists the inherited id first, expands tag to its id only, leaves out the list
 * field, and marks required on the id fields and on count.
 */
package com.calvaza.forms;

import com.calvaza.configuration.InclusionMode;
import com.calvaza.data.FormElement;
import com.calvaza.helpers.ManualBeanFieldAnalyzer;
import com.calvaza.helpers.html.HtmlWriter;

import java.lang.reflect.Field;
import java.util.Date;
import java.util.List;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class FormWriterTest {

    static class Tag {
        String id;
        String value;
    }

    static class Base {
        String id;
    }

    static class Item extends Base {
        final int version = 1;
        long count;
        Boolean on;
        Date made;
        Tag tag;
        Tag full;
        List<Tag> tags;
        String secret;
    }

    @Test
    public void includesAndRequiresFieldsByTheRules() {
        ManualBeanFieldAnalyzer analyzer = new ManualBeanFieldAnalyzer() {
            @Override
            public InclusionMode isIncluded(Field field, Object entity) {
                // Only the field named full is switched to FULL; every other field keeps the base
                // analyzer's answer.
                return field.getName().equals("full") ? InclusionMode.FULL : super.isIncluded(field, entity);
            }
        }.exclude(Item.class, "secret");
        StringBuilder html = new StringBuilder();
        for (FormElement element : new FormWriter().analyzeFieldsWith(analyzer).toForm("item.", Item.class)) {
            html.append(new HtmlWriter().write(element)).append("\n");
        }
        assertEquals("<input type=\"text\" name=\"item.id\" value=\"\" required>\n"
                + "<input type=\"number\" name=\"item.version\" value=\"\">\n"
                + "<input type=\"number\" name=\"item.count\" value=\"\" required>\n"
                + "<input type=\"checkbox\" name=\"item.on\" value=\"\">\n"
                + "<input type=\"date\" name=\"item.made\" value=\"\">\n"
                + "<input type=\"text\" name=\"item.tag.id\" value=\"\" required>\n"
                + "<input type=\"text\" name=\"item.full.id\" value=\"\" required>\n"
                + "<input type=\"text\" name=\"item.full.value\" value=\"\">\n", html.toString());
    }
}
