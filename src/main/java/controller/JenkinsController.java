/*
 * Answers requests in the jenkins group by speaking replies through ComputerVoice instead of
 * publishing them, since this class does not extend LiveController. The callbacks keep no shared
 * state: one fetches a forecast over HTTP, one sends a test email, one reads JVM figures and one
 * triggers a build job over HTTP on a background thread. Failures are printed to the console and
 * never reach the caller.
 */
package controller;

import com.ComputerVoice;
import com.mashape.unirest.http.HttpResponse;
import com.mashape.unirest.http.JsonNode;
import com.mashape.unirest.http.Unirest;
import com.calnolor.Message;
import com.calnolor.RegisterAsCallback;

import java.net.URL;

import org.json.JSONObject;

/**
 * Jenkins system controller.
 */
public class JenkinsController {
    public static String METRIC = "m";
    public static String STANDARD = "s";

    @RegisterAsCallback(group = "jenkins", channel = "What is the high today?")
    public void checkWeather(Message message) {
        String location = "83702";
        int forecastPeriod = 1;
        String units = STANDARD;
        String partnerId = "";
        String licenseKey = "YOUR_LICENSE_KEY";

        try {


            // The base URL comes from the weather.api.url system property, falling back to the
            // built-in default; the location in the query string is fixed.
            HttpResponse<JsonNode> request = Unirest.get(
                    // Query weather app for forecast.
                    System.getProperty("weather.api.url", "https://weather-api.example/api.php") + "?_method=getForecasts&location=43,-116")

                    // Set mashup authentication.
                    .header("X-Mashape-Authorization", "YOUR_MASHAPE_KEY")

                    // Request results as JSON.
                    .asJson();

            // Reads the high from the first object of the JSON array body; an empty array or a
            // missing key throws and lands in the catch below.
            ComputerVoice.speak(".. The current expected high is " + ((JSONObject) request.getBody().getArray().get(0)).getString("high") + " degrees.", "ALEX");

        } catch (Exception e) {
            // Catch all and stack trace all exceptions to console.
            e.printStackTrace();
        }
    }

    @RegisterAsCallback(group = "jenkins", channel = "Email Dana")
    public void emailScott(Message message) {
        try {
            ComputerVoice.speak("Please... Will you send Dana a test email?", "VICTORIA");
            ComputerVoice.speak(".... Writting it now.", "BRUCE");

            // Sends a fixed subject and body; nothing from the message is used.
            SendEmail.sendEmail("Email Test", "Content delivered.");

            // Voice a confirmation.
            ComputerVoice.speak("Test email sent.", "ALEX");
        } catch (Exception e) {
            // Catch all and stack trace all exceptions to console.
            e.printStackTrace();
        }
    }

    @RegisterAsCallback(group = "jenkins", channel = "What is the systems status?")
    public void reportSystemStatus(Message message) {
        ComputerVoice.speak("a... What is the JVM status?", "VICTORIA");
        ComputerVoice.speak("Available processors (cores): " + Runtime.getRuntime().availableProcessors(), "ALEX");
        // Integer division turns bytes into whole megabytes, e.g. 5,500,000 / 1024 / 1024 = 5.
        ComputerVoice.speak("Free memory . " + Runtime.getRuntime().freeMemory() / 1024 / 1024 + " mega bytes", "ALEX");
    }

    @RegisterAsCallback(group = "jenkins", channel = "execute build")
    public void executeBuild(Message message) {
        if (message.getData() instanceof String) {
            final String jobPath = "http://localhost:8080/job/" + ((String) message.getData()).replace(" ", "%20") + "/build";

            // Trigger the build in the background.
            new Thread(new Runnable() {

                @Override
                public void run() {
                    try {

                        URL url = new URL(jobPath);

                        // Reading the input stream forces the request to be sent; the response
                        // body is discarded and the stream is closed.
                        url.openConnection().getInputStream().close();
                    } catch (Exception e) {

                        // When things go wrong, print stack trace.
                        e.printStackTrace();
                    }
                }
            }).start();

        }
    }


}
