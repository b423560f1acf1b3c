package servlets;

import com.calnolor.Message;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * A message as it travels through Redis; its payload is the Message's data, written as "message"
 * ("data" is read as well).
 */
@JsonIgnoreProperties(value = "data", allowSetters = true)
public class RedisMessage extends Message {

  private String group;

  private String messageId;

  public String getGroup() {
    return group;
  }

  public void setGroup(String group) {
    this.group = group;
  }

  public Object getMessage() {
    return getData();
  }

  public void setMessage(Object message) {
    setData(message);
  }

  public String getMessageId() {
    return messageId;
  }

  public void setMessageId(String messageId) {
    this.messageId = messageId;
  }

}
