/*
 * Holds one entry of the "author" list under Links: an "href" string and an Attributes object
 * carrying the embeddable flag. The accessors only read and write these two fields.
 */
package com.alvorio.dailyhoroscope.model.ImageModel;

import com.google.gson.annotations.SerializedName;

public class Author {

    @SerializedName("attributes")
    private Attributes attributes;
    @SerializedName("href")
    private String href;

    public Attributes getAttributes() {
        return attributes;
    }

    public String getHref() {
        return href;
    }

    public void setAttributes(Attributes attributes) {
        this.attributes = attributes;
    }

    public void setHref(String href) {
        this.href = href;
    }

}
