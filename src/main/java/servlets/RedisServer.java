/*
 * Starts the message server. It creates the shared Redis instance, registers each controller's
 * callbacks with MessageController, and subscribes one Redis group per controller. Because
 * subscribing blocks, each group except the last gets its own thread. The final subscription, to
 * the "register handler" group, holds the main thread and keeps the process running. Controllers
 * that share a group, such as those on account-controller and nodary-controller, get its messages
 * through that group's single subscription.
 */
package servlets;

import com.dradavex.SessionControllerAspect;
import com.calnolor.MessageController;

import controller.AccountController;
import controller.CollaborateController;
import controller.JenkinsController;
import controller.LabelController;
import controller.LiveScriptController;
import controller.NodaryController;
import controller.SearchController;
import controller.ServerController;
import controller.SettingsController;

import notary.Person;

public class RedisServer {

  /**
   * The instance is created first, so the pool exists before any registerHandler call borrows a
   * connection from it.
   */
  public static void main(String[] args) {
    /**
     * Publish everything on this instance of redis.
     */
    ManagedRedisInstance.createInstance(System.getProperty("redis.host", "redis-master.example"));

    System.out.println("Registering Logger");
    // Its callback is declared for the "register handler" group, which is subscribed at the end of
    // main.
    MessageController.registerListenersOfClass(RegisterHandlerHandler.class, new RegisterHandlerHandler());

    AccountController accountController = new AccountController("account-controller");
    MessageController.registerListenersOfClass(AccountController.class, accountController);
    // LiveScriptController shares the account-controller group, so the one subscription below
    // serves both controllers.
    MessageController.registerListenersOfClass(LiveScriptController.class, new LiveScriptController("account-controller"));
    (new Thread(() -> {
      // Subscribing runs on its own thread so the blocking call doesn't stall the registrations
      // that follow.
      RedisMessageController.registerHandler("account-controller");
    })).start();

    /**
     * Start Server Controller
     */
    (new Thread(() -> {
      MessageController.registerListenersOfClass(ServerController.class, new ServerController("server-controller"));
      RedisMessageController.registerHandler("server-controller");
    })).start();

    /**
     * Start Nodary Controller
     */
    (new Thread(() -> {
      MessageController.registerListenersOfClass(LabelController.class, new LabelController("nodary-controller"));
      // The Label and Nodary controllers share the nodary-controller group and its single
      // subscription.
      MessageController.registerListenersOfClass(NodaryController.class, new NodaryController("nodary-controller"));
      RedisMessageController.registerHandler("nodary-controller");
    })).start();

    /**
     * Run Collaborate Service
     */
    (new Thread(() -> {
      MessageController.registerListenersOfClass(CollaborateController.class, new CollaborateController("collaborate"));
      RedisMessageController.registerHandler("collaborate");
    })).start();

    /**
     * Settings Controller
     */
    (new Thread(() -> {
      MessageController.registerListenersOfClass(SettingsController.class, new SettingsController("settings-controller"));
      RedisMessageController.registerHandler("settings-controller");
    })).start();

    /**
     * Session Controller
     */
    (new Thread(() -> {
      MessageController.registerListenersOfClass(SessionControllerAspect.class, new SessionControllerAspect("session-controller"));
      RedisMessageController.registerHandler("session-controller");
    })).start();

    /**
     * Start listening for SearchController Messages
     */
    (new Thread(() -> {
      MessageController.registerListenersOfClass(SearchController.class, new SearchController("records"));
      RedisMessageController.registerHandler("records");
    })).start();

    /**
     * Start listening for VirtualEntityDAO Messages for virtual-entity-dao
     */
    (new Thread(() -> {
      // The DAO is built with a Person as its model, and its callbacks are declared for the
      // virtual-entity-dao group.
      VirtualEntityDAO virtualEntityDAO = new VirtualEntityDAO("virtual-entity-dao", new Person());
      MessageController.registerListenersOfClass(VirtualEntityDAO.class, virtualEntityDAO);
      System.out.println("Registering listeners for virtual-entity-dao");
      RedisMessageController.registerHandler("virtual-entity-dao");
    })).start();

    /**
     * Start Jenkins Controller
     */
    (new Thread(() -> {
      // No group is passed to JenkinsController here, while the subscription uses the jenkins
      // group.
      MessageController.registerListenersOfClass(JenkinsController.class, new JenkinsController());
      RedisMessageController.registerHandler("jenkins");
    })).start();

    /**
     * Start listening for LocalizationHandler Messages
     */
    (new Thread(() -> {
      MessageController.registerListenersOfClass(LocalizationHandler.class, new LocalizationHandler());
      RedisMessageController.registerHandler("localization");
    })).start();

    System.out.println("Registering listeners for account-controller");
    // Runs on the main thread and blocks, so main doesn't return while this subscription is
    // active.
    RedisMessageController.registerHandler("register handler");
  }
}
