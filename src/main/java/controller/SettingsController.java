package controller;

/**
 * Settings controller.
 */
public class SettingsController extends LiveController {

    /**
     * Default controller constructor.
     *
     * @param group the group name.
     */
    public SettingsController(String group) {
        super(group);
    }
}
