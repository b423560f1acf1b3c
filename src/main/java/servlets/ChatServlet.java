/*
 * An HTTP servlet that adds no handling of its own beyond HttpServlet.
 */
package servlets;

import javax.servlet.http.HttpServlet;

@SuppressWarnings("serial")
public class ChatServlet extends HttpServlet {
}
