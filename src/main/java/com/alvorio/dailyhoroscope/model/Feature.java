/*
 * Mutable bean with only a default constructor: callers set the pair their row uses, and the other
 * two fields stay null.
 */
package com.alvorio.dailyhoroscope.model;

/**
 * One row of a purchase or panchanga screen: a feature text or description, or a caption with its
 * value.
 */
public class Feature {
    /**
     * Getters return null for any field never set, so a view binding both pairs must handle null.
     */
    String text;
    String description;
    String caption;
    String value;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
