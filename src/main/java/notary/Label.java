package notary;

/**
 * A text value with an id; the id stays null until the label is stored.
 */
public class Label {

    private String id;
    private String value;

    public static Label create(String value) {
        Label label = new Label();
        label.setValue(value);
        return label;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
