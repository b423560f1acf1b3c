/*
 * Covers ActivePersistenceManager's singleton with a Person and a Nodary that refers to it. The
 * first test reads records back by id, by the nested attribute "author.id", by label and by
 * partial property, then updates the person. Round trips are compared through JSONObjectMapper's
 * JSON, so the saved and read copies must serialize identically, author and labels included. The
 * second test checks that each kind of miss returns null or an empty list, and that update returns
 * false for an id with no record.
 */
package notary;

import com.calnolor.utilities.JSONObjectMapper;

import java.util.Arrays;
import java.util.Date;
import java.util.UUID;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class ActivePersistenceManagerTest {

    // Fresh values, as the MongoDB stand-in may outlive this run.
    private final String tag = UUID.randomUUID().toString();

    /**
     * Both tests share the singleton; JUnit builds a new test instance per method, so each test
     * gets its own tag and its records stay apart.
     */
    private final ActivePersistenceManager manager = ActivePersistenceManager.getInstance();

    @BeforeClass
    public static void start() throws Exception {
        stubs.StandIns.start();
    }

    @Test
    public void storesAndQueriesANodary() throws Exception {
        Person author = new Person();
        author.setName("ann " + tag);
        assertTrue(manager.create(author));
        Nodary nodary = new Nodary();
        nodary.setName("Song " + tag);
        nodary.setDateCreated(new Date());
        nodary.setAuthor(author);
        nodary.setLabels(Arrays.asList(Label.create("Guitar " + tag)));
        assertTrue(manager.create(nodary));

        String json = JSONObjectMapper.convertEntityToJSON(nodary);
        assertEquals(json, JSONObjectMapper.convertEntityToJSON(manager.read(nodary.getId(), Nodary.class)));
        assertEquals(json, JSONObjectMapper.convertEntityToJSON(
                manager.readManyByAttribute("author.id", author.getId(), Nodary.class).get(0)));
        // findAllByLabel matches the Nodary both by its name ("Song ...") and by a label in its
        // list ("Guitar ...").
        assertEquals(nodary.getId(), manager.findAllByLabel(Nodary.class, "Song " + tag).get(0).getId());
        assertEquals(nodary.getId(), manager.findAllByLabel(Nodary.class, "Guitar " + tag).get(0).getId());
        // Only the tag is given, and findByPropertyLike matches it inside the stored name "ann
        // <tag>".
        assertEquals(author.getId(), ((Person) manager.findByPropertyLike(Person.class, "name", tag)).getId());

        author.setEmail("ann@localhost");
        assertTrue(manager.update(author));
        assertEquals("ann@localhost", manager.read(author.getId(), Person.class).getEmail());
    }

    @Test
    public void missesGiveNothing() {
        Person stranger = new Person();
        stranger.setId(tag);
        assertNull(manager.read(tag, Person.class));
        // A Label holding the random tag matches no stored person's name, so the result is null.
        assertNull(manager.findByProperty(Person.class, "name", Label.create(tag)));
        // The text is not a pattern.
        assertTrue(manager.create(stranger));
        // The stranger saved just above would match ".*" as a regular expression; the null result
        // shows the text is taken literally.
        assertNull(manager.findByPropertyLike(Person.class, "id", ".*"));
        assertTrue(manager.readManyByAttribute("author.id", "none " + tag, Nodary.class).isEmpty());
        assertTrue(manager.findAllByLabel(Nodary.class, "none " + tag).isEmpty());
        // With the id changed to one that has no record, update returns false here.
        stranger.setId("none " + tag);
        assertFalse(manager.update(stranger));
    }
}
