/*
 * Holds one entry of the "self" list under Links: an "href" string and an untyped "attributes"
 * array that Gson fills with whatever element shapes the JSON has.
 */
package com.alvorio.dailyhoroscope.model.ImageModel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Self {

    @SerializedName("href")
    private String href;
    @SerializedName("attributes")
    private List<Object> attributes = null;

    public List<Object> getAttributes() {
        return attributes;
    }

    public String getHref() {
        return href;
    }

    public void setAttributes(List<Object> attributes) {
        this.attributes = attributes;
    }

    public void setHref(String href) {
        this.href = href;
    }

}
