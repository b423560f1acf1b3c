/*
 * Checks that BooleanConverter accepts only the boolean and Boolean types and converts in both
 * directions between them and text.
 */
package com.calvaza.helpers;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class BooleanConverterTest {

    @Test
    public void convertsBooleansToAndFromText() {
        BooleanConverter converter = new BooleanConverter();
        assertTrue(converter.canConvert(boolean.class) && converter.canConvert(Boolean.class));
        assertFalse(converter.canConvert(String.class));
        assertEquals("true", converter.convert(Boolean.TRUE));
        // A null Boolean is written as "false", not as null.
        assertEquals("false", converter.convert((Boolean) null));
        assertEquals(Boolean.TRUE, converter.convert("TRUE"));
        // Text matching "true" in any letter case (here "TRUE") reads as true; other text such as
        // "yes", and null, give FALSE.
        assertEquals(Boolean.FALSE, converter.convert("yes"));
        assertEquals(Boolean.FALSE, converter.convert((String) null));
    }
}
