/*
 * Gson fills these five fields from the "medium_large" rendition under sizes: file name, pixel
 * width and height, MIME type and source URL.
 */
package com.alvorio.dailyhoroscope.model.ImageModel;

import com.google.gson.annotations.SerializedName;

public class MediumLargeSize {
    @SerializedName("file")
    private String file;
    @SerializedName("width")
    private Integer width;
    @SerializedName("height")
    private Integer height;
    @SerializedName("mime_type")
    private String mimeType;
    @SerializedName("source_url")
    private String sourceUrl;
}
