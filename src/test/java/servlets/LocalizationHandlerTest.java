/*
 * Translates a word through LocalizationHandler and checks that the text is published on the
 * "logger" group and that a "say" line is printed.
 */
package servlets;

import static org.junit.Assert.assertEquals;

import com.calnolor.Message;

import org.junit.Test;

public class LocalizationHandlerTest {

  @Test
  public void sendsTheTranslationToTheLoggerAndSpeaksIt() throws Exception {
    // Capture starts before the handler runs so the printed line is not missed.
    Bus.captureOut();
    Bus bus = Bus.listen("logger");
    LocalizationHandler handler = new LocalizationHandler();
    // Localization is an inner class, so it is created through a handler instance.
    LocalizationHandler.Localization word = handler.new Localization();
    word.setTranslate("hola");
    Message message = new Message();
    message.setData(word);
    handler.translate(message);
    assertEquals("hola", bus.reply(5000).getString("message"));
    Bus.assertPrinted("say (default): hola");
  }
}
