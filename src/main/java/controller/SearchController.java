package controller;

import com.calvaza.configuration.FieldAnalyzer;
import com.calvaza.data.FormElement;
import com.calvaza.forms.FormWriter;
import com.calvaza.helpers.ManualBeanFieldAnalyzer;
import com.calvaza.helpers.html.HtmlWriter;
import com.calnolor.Message;
import com.calnolor.RegisterAsCallback;

import java.util.List;

import notary.ActivePersistenceManager;
import notary.Label;
import notary.Nodary;

import servlets.RedisMessage;

/**
 * Search controller.
 */
public class SearchController extends LiveController {

    public SearchController(String group) {
        super(group);
    }

    @RegisterAsCallback(group = "records", channel = "html")
    public void html(Message message) {
        List<FormElement> formElements;

        FieldAnalyzer fieldAnalyzer = new ManualBeanFieldAnalyzer().exclude(Label.class, "name");

        FormWriter writer = new FormWriter()
                .analyzeFieldsWith(fieldAnalyzer);



        formElements = writer.toForm("",Nodary.class);

        //Format the form elements to html
        HtmlWriter htmlWriter = new HtmlWriter();
        StringBuilder formBuilder = new StringBuilder();

        for(FormElement element : formElements){
            formBuilder.append(htmlWriter.write(element)).append("\n");
        }

        // Drop the trailing newline.
        formBuilder = formBuilder.delete(formBuilder.length() - 1, formBuilder.length());

        // Prepare a message to pass the generated form to the client.
        RedisMessage redisMessage = new RedisMessage();

        // Set the destination group.
        redisMessage.setGroup("records");
        // Set the class of response.
        redisMessage.setChannel("html expression");
        // Set the template.
        redisMessage.setMessage(formBuilder.toString());

        // Dispatch the message on the wire.
        say(redisMessage);

    }

    @RegisterAsCallback(group = "records", channel = "search")
    public void search(Message message) {

        if (message.getData() instanceof String) {
            List<Nodary> labelList = ActivePersistenceManager.getInstance().findAllByLabel(Nodary.class, (String) message.getData());

            // Prepare a message to pass to the client regarding the search results.
            RedisMessage redisMessage = new RedisMessage();
            // Set the destination group.

            redisMessage.setGroup("nodary-controller");
            // Set the class of response.
            redisMessage.setChannel("search results");
            // add the search results, in this case a list of records.
            redisMessage.setMessage(labelList);
            // Set the instance to send the message from.
            setGroup("nodary-controller");
            // Dispatch the message on the wire.
            say(redisMessage);

            // Set the instance to send the message from.
            setGroup("records");
            // Dispatch the message on the wire.
            say(redisMessage);
        }

        return;
    }

}
