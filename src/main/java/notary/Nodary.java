package notary;

import com.fasterxml.jackson.annotation.JsonSetter;

import java.util.Date;
import java.util.List;

/**
 * A notarized work: its name label, overview, author and labels.
 */
public class Nodary {

    private String id;
    private Label name;
    private String overview;
    private Date dateCreated;
    private Person author;
    private List<Label> labels;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Label getName() {
        return name;
    }

    /**
     * Marked so that JSON reading uses this setter rather than the one taking text.
     */
    @JsonSetter
    public void setName(Label name) {
        this.name = name;
    }

    /**
     * Names the nodary with a new label of that text.
     */
    public void setName(String name) {
        this.name = Label.create(name);
    }

    public String getOverview() {
        return overview;
    }

    public void setOverview(String overview) {
        this.overview = overview;
    }

    public Date getDateCreated() {
        return dateCreated;
    }

    public void setDateCreated(Date dateCreated) {
        this.dateCreated = dateCreated;
    }

    public Person getAuthor() {
        return author;
    }

    public void setAuthor(Person author) {
        this.author = author;
    }

    public List<Label> getLabels() {
        return labels;
    }

    public void setLabels(List<Label> labels) {
        this.labels = labels;
    }
}
