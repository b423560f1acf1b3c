package stubs;

import com.icegreen.greenmail.user.MessageDeliveryHandler;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import de.bwaldvogel.mongo.MongoServer;
import de.bwaldvogel.mongo.backend.memory.MemoryBackend;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

import javax.mail.internet.InternetAddress;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stands in for the outside servers the programs call, all on this machine:
 * MongoDB (127.0.0.1:27017, in memory), the SMTP server (localhost:3025, GreenMail; prints each
 * mail) and the outside HTTP servers (localhost:8080): the vendor's weather demo document
 * (/weather/demo_weather.xml), the forecast API (/api.php, from forecasts.json) and the Jenkins
 * build trigger (/job/NAME/build, prints the job name). A port already taken is left alone.
 */
public class StandIns {

    private static boolean started;

    public static synchronized void start() throws IOException {
        if (started) {
            return;
        }
        started = true;
        if (isFree(27017)) {
            // Data is held only in memory, so unlike a real MongoDB server it is lost when the
            // process ends.
            new MongoServer(new MemoryBackend()).bind("127.0.0.1", 27017);
        }
        if (isFree(3025)) {
            GreenMail mail = new GreenMail(new ServerSetup(3025, "127.0.0.1", ServerSetup.PROTOCOL_SMTP));
            final MessageDeliveryHandler deliver = mail.getUserManager().getMessageDeliveryHandler();
            mail.getUserManager().setMessageDeliveryHandler((message, to) -> {
                System.out.println("[smtp] mail\n  subject: " + message.getMessage().getSubject()
                        + "\n  from: " + InternetAddress.toString(message.getMessage().getFrom())
                        + "\n  to: " + to + "\n  body: " + GreenMailUtil.getBody(message.getMessage()));
                return deliver.handle(message, to);
            });
            mail.start();
        }
        if (isFree(8080)) {
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 8080), 0);
            http.createContext("/weather/demo_weather.xml", exchange -> reply(exchange, "text/xml", read("demo_weather.xml")));
            http.createContext("/api.php", exchange -> {
                String location = "";
                for (String pair : exchange.getRequestURI().getQuery().split("&")) {
                    if (pair.startsWith("location=")) {
                        location = pair.substring(9);
                    }
                }
                JSONArray days = new JSONObject(new String(read("forecasts.json"), StandardCharsets.UTF_8)).optJSONArray(location);
                reply(exchange, "application/json", (days == null ? new JSONArray() : days).toString().getBytes(StandardCharsets.UTF_8));
            });
            http.createContext("/job/", exchange -> {
                String job = exchange.getRequestURI().getPath().replaceAll("^/job/|/build$", "");
                System.out.println("[jenkins] build requested: " + job);
                reply(exchange, "text/plain", ("build of " + job + " queued").getBytes(StandardCharsets.UTF_8));
            });
            http.start();
        }
    }

    private static boolean isFree(int port) {
        try (Socket socket = new Socket("127.0.0.1", port)) {
            System.out.println("[stand-ins] port " + port + " is taken, skipping its stand-in");
            return false;
        } catch (IOException e) {
            return true;
        }
    }

    private static byte[] read(String name) throws IOException {
        try (InputStream in = StandIns.class.getResourceAsStream("/stubs/" + name)) {
            return in.readAllBytes();
        }
    }

    private static void reply(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type + ";charset=UTF-8");
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("[stand-ins] MongoDB 127.0.0.1:27017, SMTP localhost:3025, HTTP localhost:8080");
        Thread.currentThread().join();
    }
}
