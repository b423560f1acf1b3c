package notary;

/**
 * A Twitter service account of a Person.
 */
public class Twitter {
}
