/*
 * Gson fills the private rendered field from the "rendered" key by reflection.
 */
package com.alvorio.dailyhoroscope.model.ImageModel;

import com.google.gson.annotations.SerializedName;

/**
 * The media item's description, as the HTML text the server renders.
 */
public class Description {
    @SerializedName("rendered")
    private String rendered;
}
