/*
 * A LiveController that holds a model of generic type and answers four channels: create, read,
 * update and delete entity. Each callback prints a fixed line and passes the same text to say.
 */
package servlets;

import com.calnolor.Message;
import com.calnolor.RegisterAsCallback;

import controller.LiveController;

/**
 * FoundationEntity is a type parameter here, not a class; RedisServer fills it with Person.
 */
public class VirtualEntityDAO<FoundationEntity> extends LiveController {

  private FoundationEntity model;

  public VirtualEntityDAO(String group, FoundationEntity model) {
    // The annotations below fix the group to virtual-entity-dao, whatever group is passed in here.
    super(group);
    this.model = model;
  }

  public FoundationEntity getModel() {
    return model;
  }

  public void setModel(FoundationEntity model) {
    this.model = model;
  }

  @RegisterAsCallback(group = "virtual-entity-dao", channel = "create entity")
  public void create(Message message) {
    System.out.println("Creating virtual entity.");
    say("Creating virtual entity.");
  }

  @RegisterAsCallback(group = "virtual-entity-dao", channel = "read entity")
  public void read(Message message) {
    System.out.println("Reading virtual entity.");
    say("Reading virtual entity.");
  }

  @RegisterAsCallback(group = "virtual-entity-dao", channel = "update entity")
  public void update(Message message) {
    System.out.println("Updating virtual entity.");
    say("Updating virtual entity.");
  }

  @RegisterAsCallback(group = "virtual-entity-dao", channel = "delete entity")
  public void delete(Message message) {
    System.out.println("Deleting virtual entity.");
    say("Deleting virtual entity.");
  }

}
