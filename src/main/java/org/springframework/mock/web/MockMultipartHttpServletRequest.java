package org.springframework.mock.web;

import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpUpgradeHandler;

import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.util.Assert;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;

/**
 * Mock implementation of the {@link MultipartHttpServletRequest} interface.
 * Supports the retrieval of multiparts that have been added through the
 * {@code addFile} method.
 */
public class MockMultipartHttpServletRequest extends MockHttpServletRequest implements MultipartHttpServletRequest {

    /**
     * LinkedMultiValueMap keeps field names in insertion order and lets several files share one
     * name.
     */
    private final MultiValueMap<String, MultipartFile> multipartFiles = new LinkedMultiValueMap<String, MultipartFile>();


    /**
     * Create a new {@code MockMultipartHttpServletRequest} using the POST method
     * and a multipart/form-data content type.
     */
    public MockMultipartHttpServletRequest() {
        super();
        setMethod("POST");
        setContentType("multipart/form-data");
    }

    /**
     * Add a file.
     * <p>Allows for setting the full control through a MultipartFile instance.
     *
     * @param file the mock file
     */
    public void addFile(MultipartFile file) {
        Assert.notNull(file, "MultipartFile must not be null");
        // Files are keyed by their form field name, so a second file with the same name is
        // appended, not replaced.
        this.multipartFiles.add(file.getName(), file);
    }

    public Iterator<String> getFileNames() {
        return this.multipartFiles.keySet().iterator();
    }

    public MultipartFile getFile(String name) {
        // The first file added under that name, or null if there is none.
        return this.multipartFiles.getFirst(name);
    }

    public List<MultipartFile> getFiles(String name) {
        List<MultipartFile> multipartFiles = this.multipartFiles.get(name);
        if (multipartFiles != null) {
            return multipartFiles;
        } else {
            // Unknown names give an empty immutable list, never null.
            return Collections.emptyList();
        }
    }

    public Map<String, MultipartFile> getFileMap() {
        // Only the first file per name survives in this view.
        return this.multipartFiles.toSingleValueMap();
    }

    public MultiValueMap<String, MultipartFile> getMultiFileMap() {
        return new LinkedMultiValueMap<String, MultipartFile>(this.multipartFiles);
    }

    public String getMultipartContentType(String paramOrFileName) {
        MultipartFile file = getFile(paramOrFileName);
        if (file != null) {
            return file.getContentType();
        } else {
            return null;
        }
    }

    public HttpMethod getRequestMethod() {
        return HttpMethod.resolve(getMethod());
    }

    public HttpHeaders getRequestHeaders() {
        HttpHeaders headers = new HttpHeaders();
        Enumeration<String> headerNames = getHeaderNames();
        while (headerNames.hasMoreElements()) {
            String headerName = headerNames.nextElement();
            headers.put(headerName, Collections.list(getHeaders(headerName)));
        }
        return headers;
    }

    public HttpHeaders getMultipartHeaders(String paramOrFileName) {
        String contentType = getMultipartContentType(paramOrFileName);
        if (contentType != null) {
            HttpHeaders headers = new HttpHeaders();
            headers.add(HttpHeaders.CONTENT_TYPE, contentType);
            return headers;
        } else {
            return null;
        }
    }

    public <T extends HttpUpgradeHandler> T upgrade(Class<T> handlerClass) throws ServletException {
        // Servlet 3.1 asks for this and spring-test 4.3 lacks it: the handler is created as a
        // container would, but a mock request has no connection to hand over to it.
        try {
            return handlerClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new ServletException(e);
        }
    }
}
