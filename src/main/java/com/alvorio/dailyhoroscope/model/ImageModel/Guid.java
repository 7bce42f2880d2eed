/*
 * Gson fills the private rendered field from the JSON "rendered" key by reflection.
 */
package com.alvorio.dailyhoroscope.model.ImageModel;

import com.google.gson.annotations.SerializedName;

/**
 * The media item's guid, as the HTML text the server renders.
 */
public class Guid {
    @SerializedName("rendered")
    private String rendered;
}
