/*
 * Receives messages on the localization channel and, for Localization payloads, sends the
 * translate text to the logger group and passes it to ComputerVoice.speak. Any other payload only
 * produces the console line.
 */
package servlets;

import com.ComputerVoice;
import com.calnolor.Message;
import com.calnolor.MessageController;
import com.calnolor.RegisterAsCallback;

public class LocalizationHandler {

  /**
   * A non-static inner class, so each instance is tied to an enclosing LocalizationHandler.
   */
  public class Localization {
    public String translate;
    public String language;

    public String getTranslate() {
      return translate;
    }

    public void setTranslate(String translate) {
      this.translate = translate;
    }

    public String getLanguage() {
      return language;
    }

    public void setLanguage(String language) {
      this.language = language;
    }
  }

  @RegisterAsCallback(group = "localization", channel = "localization")
  public void translate(Message message) {
    System.out.println("Localization");
    if (message.getData() instanceof Localization) {
      Localization word = (Localization) message.getData();
      MessageController.sendMessage("logger", word.getTranslate());
      ComputerVoice.speak(word.getTranslate());
    }
  }

}
