/*
 * Checks Spring's MockMultipartHttpServletRequest. Files added under a shared part name are kept
 * in the order they were added, and the single-file views give the first of them. Part names are
 * listed once each, in order of first addition. Per-part content type and headers come from the
 * first file of that name, unknown names give null or an empty list, and the request reports POST
 * with a multipart/form-data content type.
 */
package org.springframework.mock.web;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class MockMultipartHttpServletRequestTest {

    @Test
    public void findsFilesByName() {
        MockMultipartHttpServletRequest request = new MockMultipartHttpServletRequest();
        // Two files share the name "photo" to show how duplicates are kept; "notes" has a name of
        // its own.
        MockMultipartFile first = new MockMultipartFile("photo", "a.png", "image/png", new byte[] {1});
        MockMultipartFile second = new MockMultipartFile("photo", "b.jpg", "image/jpeg", new byte[] {2});
        MockMultipartFile notes = new MockMultipartFile("notes", "n.txt", "text/plain", new byte[] {3});
        request.addFile(first);
        request.addFile(second);
        request.addFile(notes);

        List<String> names = new ArrayList<String>();
        request.getFileNames().forEachRemaining(names::add);
        // The duplicate name is listed once, so three files give two names.
        assertEquals(Arrays.asList("photo", "notes"), names);
        assertSame(first, request.getFile("photo"));
        assertEquals(Arrays.asList(first, second), request.getFiles("photo"));
        assertTrue(request.getFiles("none").isEmpty());
        // The single-value map has one entry per name, so 2 rather than 3, and holds the first
        // file added.
        assertEquals(2, request.getFileMap().size());
        assertSame(first, request.getFileMap().get("photo"));
        assertEquals(Arrays.asList(first, second), request.getMultiFileMap().get("photo"));

        assertEquals("image/png", request.getMultipartContentType("photo"));
        // The part headers are built from the file's content type, "text/plain" here.
        assertEquals(MediaType.TEXT_PLAIN, request.getMultipartHeaders("notes").getContentType());
        assertNull(request.getMultipartContentType("none"));
        assertNull(request.getMultipartHeaders("none"));
        assertEquals(HttpMethod.POST, request.getRequestMethod());
        assertEquals(MediaType.MULTIPART_FORM_DATA, request.getRequestHeaders().getContentType());
    }
}
