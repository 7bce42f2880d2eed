/*
 * Holds one entry of the "replies" list under Links: an href string and an Attributes_ object with
 * the embeddable flag. The accessors only read and write these two fields.
 */
package com.alvorio.dailyhoroscope.model.ImageModel;

import com.google.gson.annotations.SerializedName;

public class Reply {

    @SerializedName("attributes")
    private Attributes_ attributes;
    @SerializedName("href")
    private String href;

    public Attributes_ getAttributes() {
        return attributes;
    }

    public String getHref() {
        return href;
    }

    public void setAttributes(Attributes_ attributes) {
        this.attributes = attributes;
    }

    public void setHref(String href) {
        this.href = href;
    }

}
