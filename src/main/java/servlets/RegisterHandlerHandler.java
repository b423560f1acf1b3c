/*
 * Prints each message received on the "register handler" group, with its channel and its data as
 * JSON. A payload that can't be mapped prints a stack trace instead.
 */
package servlets;

import com.calnolor.Message;
import com.calnolor.RegisterAsCallback;
import com.calnolor.utilities.FatalMappingException;
import com.calnolor.utilities.JSONObjectMapper;

public class RegisterHandlerHandler {

  @RegisterAsCallback(group = "register handler")
  public void log(Message message) {
    System.out.println("logging");
    try {
      System.out.println("Message received on " +
        message.getChannel() + " containing: " + JSONObjectMapper.convertEntityToJSON(message.getData()));
    } catch (FatalMappingException e) {
      e.printStackTrace();
    }
  }
}
