package notary;

/**
 * A Facebook service account of a Person.
 */
public class Facebook {
}
