/*
 * Holds the same single nullable "embeddable" flag as Attributes, but as a separate type that
 * Reply uses for its link attributes.
 */
package com.alvorio.dailyhoroscope.model.ImageModel;

import com.google.gson.annotations.SerializedName;

public class Attributes_ {

    @SerializedName("embeddable")
    private Boolean embeddable;

    public Boolean getEmbeddable() {
        return embeddable;
    }

    public void setEmbeddable(Boolean embeddable) {
        this.embeddable = embeddable;
    }
}
