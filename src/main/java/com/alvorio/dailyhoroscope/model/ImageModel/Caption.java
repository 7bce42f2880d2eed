/*
 * Gson fills the private rendered field from the JSON key "rendered" by reflection.
 */
package com.alvorio.dailyhoroscope.model.ImageModel;

import com.google.gson.annotations.SerializedName;

/**
 * The media item's caption, as the HTML text the server renders.
 */
public class Caption {
    @SerializedName("rendered")
    private String rendered;
}
