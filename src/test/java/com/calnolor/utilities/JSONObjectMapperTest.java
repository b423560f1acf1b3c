/*
 * Checks both directions of the JSON mapper. Unknown properties such as "more" are ignored on
 * reading and an empty bean writes as {}. Text that is not JSON raises InvalidJSONStringException,
 * while JSON of the wrong shape or a getter that throws raises FatalMappingException.
 */
package com.calnolor.utilities;

import notary.Facebook;
import notary.Label;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

public class JSONObjectMapperTest {

    @Test
    public void mapsAndReportsBothFaults() throws Exception {
        assertEquals("x", JSONObjectMapper.mapJSONStringToEntity("{\"value\":\"x\",\"more\":1}", Label.class).getValue());
        assertEquals("{}", JSONObjectMapper.convertEntityToJSON(new Facebook()));
        assertThrows(InvalidJSONStringException.class, () -> JSONObjectMapper.mapJSONStringToEntity("not json", Label.class));
        assertThrows(FatalMappingException.class, () -> JSONObjectMapper.mapJSONStringToEntity("[1]", Label.class));
        assertThrows(FatalMappingException.class, () -> JSONObjectMapper.convertEntityToJSON(new Object() {
            public String getValue() {
                throw new IllegalStateException();
            }
        }));
    }
}
