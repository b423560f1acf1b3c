package controller;

import com.calnolor.Message;
import com.calnolor.RegisterAsCallback;
import com.calnolor.utilities.FatalMappingException;
import com.calnolor.utilities.InvalidJSONStringException;
import com.calnolor.utilities.JSONObjectMapper;

import java.util.List;

import notary.ActivePersistenceManager;
import notary.Label;
import notary.Nodary;
import notary.Person;

import servlets.RedisMessage;

/**
 * Nodary controller.
 */
public class NodaryController extends LiveController {

    public NodaryController(String group) {
        super(group);
    }

    @RegisterAsCallback(group="nodary-controller", channel = "user is focused on this nodary")
    public void focusOnNodary(Message message) {

    }

    @RegisterAsCallback(group = "nodary-controller", channel = "add label to nodary")
    public void update(Message message) {
        return;
    }


    /**
     * Creates a new nodary.
     *
     * @param message the message carrying the nodary data.
     */
    @RegisterAsCallback(group = "nodary-controller", channel = "create nodary")
    public void create(Message message) {
        try {

            String jsonString = JSONObjectMapper.convertEntityToJSON(message.getData());

            Nodary nodary = JSONObjectMapper.mapJSONStringToEntity(jsonString, Nodary.class);

            ActivePersistenceManager.getInstance().create(nodary);

            say(nodary.getName().getValue() + " created");

        } catch (FatalMappingException e) {
            e.printStackTrace();
        } catch (InvalidJSONStringException e) {
            e.printStackTrace();
        }
    }

    @RegisterAsCallback(group = "nodary-controller", channel = "get list for user")
    public void getListForUser(Message message) {
        List<Nodary> nodaries = ActivePersistenceManager.getInstance().readManyByAttribute("author.id", (String) message.getData(), Nodary.class);

        RedisMessage redisMessage = new RedisMessage();

        redisMessage.setMessage(nodaries);
        redisMessage.setGroup("nodary-controller");
        redisMessage.setChannel("here is the current users nodary list");

        say(redisMessage);
    }

    /**
     * Modifies a {@link Nodary} information.
     *
     * @param nodary the {@link Nodary} to modify.
     */
    public void updateNodary(Nodary nodary) {
        return;
    }


    /**
     * Deletes a {@link Nodary}.
     *
     * @param nodary the {@link Nodary} to delete.
     */
    public void deleteNodary(Nodary nodary) {
        return;
    }

    /**
     * Shares a {@link Nodary} with a {@link Person}.
     *
     * @param recipient the {@link Person} to share the {@link Nodary} with.
     */
    public void shareNodary(Person recipient) {
        return;
    }

    /**
     * Assigns a {@link notary.Label} a {@link Nodary}.
     *
     * @param nodary     the {@link Nodary} to label.
     * @param nodaryLabel the {@link notary.Label} to assign.
     */
    public void labelNodary(Nodary nodary, Label nodaryLabel) {
        return;
    }

}
