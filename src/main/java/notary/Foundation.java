package notary;

/**
 * Base of the entities that carry an id and a name label.
 */
public abstract class Foundation {

    public abstract String getId();

    public abstract void setId(String id);

    public abstract Label getName();

    public abstract void setName(Label name);
}
