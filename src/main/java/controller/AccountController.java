package controller;

import com.ComputerVoice;
import com.calnolor.Message;
import com.calnolor.RegisterAsCallback;
import com.calnolor.live.GenericSessionController;
import com.calnolor.utilities.FatalMappingException;
import com.calnolor.utilities.JSONObjectMapper;

import notary.ActivePersistenceManager;
import notary.Facebook;
import notary.Person;
import notary.Twitter;

import org.json.JSONException;
import org.json.JSONObject;

import servlets.RedisMessage;

/**
 * Account controller.
 *
 * Handles account related messages such as logging a user in.
 */
public class AccountController extends LiveController {


    /**
     * Construct a new controller with a group.
     *
     * @param group the group name.
     */
    public AccountController(String group) {
        super(group);
    }

    @RegisterAsCallback(group = "account-controller", channel = "session resumed")
    public void sessionResumed(Message message) {
        ComputerVoice.speak("The users session was resumed.");
    }

    @RegisterAsCallback(group="account-controller", channel="login user")
    public void login(Message message) {
        System.out.println("Message received.");
        try {
            JSONObject object = new JSONObject(JSONObjectMapper.convertEntityToJSON(message.getData()));
            String password = "";
            String username = "";
            try {
                password = object.getString("password");
                username = object.getString("username");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            Person subject = (Person) ActivePersistenceManager.getInstance().findByProperty(Person.class, "name", username);

            RedisMessage redisMessage = new RedisMessage();

            if (null == subject || !subject.passwordMatches(password)) {
                String error = "The password you provided is not valid.";
                say(error);
                return;
            }

            if (null == subject.getSession()) {
                subject.setSession(new GenericSessionController().create());
                ActivePersistenceManager.getInstance().update(subject);
            }

            // Set message group name.
            redisMessage.setGroup(this.getGroup());

            // Set message channel.
            redisMessage.setChannel("user was logged in");

            // Set message payload.
            redisMessage.setMessage(subject);

            // Publish a login success message to the client.
            say(redisMessage);

        } catch (FatalMappingException e) {
            say("Malformed login message.");
        } catch (JSONException e) {
            say("Malformed login message.");
        }

    }


    public void logout(Person account) {}

    public void login(Person account) {}

  /**
     * Persists a user account to the context.
     *
     * @param account the subject {@link Person} account to persist.
     */
    public void updateAccount(Person account) {
        return;
    }

    /**
     * Delete the context of a {@link Person}.
     *
     * @param account the subject {@link Person} to remove access.
     */
    public void deleteAccount(Person account) {
        return;
    }

    /**
     * Attach a {@link Facebook} account to a {@link Person}.
     *
     * @param person to attach this {@link Facebook} instance to.
     * @param facebook the service account instance to attach to the subject {@link Person}.
     */
    public void attachFacebookAccountToAccount(Person person, Facebook facebook) {
        return;
    }

    /**
     * Attach a {@link Twitter} account instance to a {@link Person}.
     *
     * @param person the subject {@link Person}.
     * @param twitter the service account instance to attach to the subject {@link Person}.
     */
    public void attachTwitterAccountToAccount(Person person, Twitter twitter) {
        return;
    }

}
