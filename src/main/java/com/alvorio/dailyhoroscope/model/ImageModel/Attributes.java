/*
 * Holds the "embeddable" flag of an Author link. The Boolean wrapper stays null when the JSON
 * omits the key.
 */
package com.alvorio.dailyhoroscope.model.ImageModel;

import com.google.gson.annotations.SerializedName;

public class Attributes {

    @SerializedName("embeddable")
    private Boolean embeddable;

    public Boolean getEmbeddable() {
        return embeddable;
    }

    public void setEmbeddable(Boolean embeddable) {
        this.embeddable = embeddable;
    }

}
