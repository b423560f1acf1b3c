package com.businessapi.entities;

import java.util.Date;
import java.util.List;

import notary.Label;

/**
 * A copyright record: its labels, author, document and where the original content lives.
 */
public class Copyright {

    private String id;
    /**
     * The list passed in is kept as given and not copied, so later changes to it show through
     * getLabels.
     */
    private List<Label> labels;
    private String author;
    /**
     * A Date can be changed in place, and the getter hands out this same object, so a caller's
     * change alters the record.
     */
    private Date dateCreated;
    private String document;
    private String originalContentUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<Label> getLabels() {
        return labels;
    }

    public void setLabels(List<Label> labels) {
        this.labels = labels;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public Date getDateCreated() {
        return dateCreated;
    }

    public void setDateCreated(Date dateCreated) {
        this.dateCreated = dateCreated;
    }

    public String getDocument() {
        return document;
    }

    public void setDocument(String document) {
        this.document = document;
    }

    public String getOriginalContentUrl() {
        return originalContentUrl;
    }

    public void setOriginalContentUrl(String originalContentUrl) {
        this.originalContentUrl = originalContentUrl;
    }
}
