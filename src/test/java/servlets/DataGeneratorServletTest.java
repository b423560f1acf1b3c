/*
 * Runs DataGeneratorServlet once with Spring's mock request and response. It checks that the
 * answer is 200, application/json in UTF-8, and that no asynchronous processing is left open when
 * service returns.
 */
package servlets;

import javax.servlet.AsyncContext;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class DataGeneratorServletTest {

    @Test
    public void answersJsonInUtf8AndCompletes() throws Exception {
        final MockHttpServletResponse response = new MockHttpServletResponse();
        // As a container does, the asynchronous context carries the response.
        MockHttpServletRequest request = new MockHttpServletRequest("GET", "/data.json") {
            @Override
            public AsyncContext startAsync() {
                // Passing this request and the shared response ties the context to the response
                // that the assertions read.
                return startAsync(this, response);
            }
        };
        // The mock's startAsync refuses to start unless async support is switched on.
        request.setAsyncSupported(true);

        new DataGeneratorServlet().service(request, response);

        assertEquals(200, response.getStatus());
        assertEquals("application/json", response.getContentType());
        assertEquals("UTF-8", response.getCharacterEncoding());
        // Either the servlet never started async processing or it completed it before service
        // returned.
        assertFalse(request.isAsyncStarted());
    }
}
