/*
 * Answers requests to /data.json asynchronously: service starts an async context and hands a task
 * to the container, which sets a JSON content type and UTF-8 encoding on the response, opens its
 * writer and completes the context. An IOException from the writer is logged rather than rethrown.
 */
package servlets;

import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.AsyncContext;
import javax.servlet.ServletException;
import javax.servlet.ServletResponse;
import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

@WebServlet(urlPatterns = { "/data.json" }, asyncSupported = true)
public class DataGeneratorServlet extends HttpServlet {

    private final static Logger LOG =  Logger.getLogger(DataGeneratorServlet.class.getName());

    @Override
    protected void service(HttpServletRequest req, final HttpServletResponse resp) throws ServletException, IOException {
        // startAsync only succeeds because the annotation sets asyncSupported = true.
        final AsyncContext ctx = req.startAsync();
        ctx.start(new Runnable() {
            public void run() {
                try {
                    ServletResponse resp = ctx.getResponse();
                    resp.setContentType("application/json");
                    resp.setCharacterEncoding("UTF-8");
                    resp.getWriter();
                    ctx.complete();
                } catch (IOException ex) {
                    LOG.log(Level.SEVERE, null, ex);
                }
            }
        });
    }
}
