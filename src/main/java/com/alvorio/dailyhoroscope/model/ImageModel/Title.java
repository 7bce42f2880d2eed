/*
 * Gson target for a media item's title; Gson fills the one field through the "rendered" key.
 */
package com.alvorio.dailyhoroscope.model.ImageModel;

import com.google.gson.annotations.SerializedName;

/**
 * The media item's title, as the HTML text the server renders.
 */
public class Title {
    @SerializedName("rendered")
    private String rendered;
}
