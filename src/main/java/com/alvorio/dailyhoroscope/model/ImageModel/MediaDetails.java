/*
 * Holds the "media_details" part of a media record: the stored file name, pixel width and height,
 * image metadata and a Sizes object that splits the image into named renditions.
 */
package com.alvorio.dailyhoroscope.model.ImageModel;

import com.google.gson.annotations.SerializedName;

public class MediaDetails {

    @SerializedName("file")
    private String file;
    /**
     * Height and width are Integer rather than int, so a missing dimension reads as null; unboxing
     * it into an int without a check would throw NullPointerException.
     */
    @SerializedName("height")
    private Integer height;
    @SerializedName("image_meta")
    private ImageMeta imageMeta;
    @SerializedName("sizes")
    private Sizes sizes;
    @SerializedName("width")
    private Integer width;

    public String getFile() {
        return file;
    }

    public Integer getHeight() {
        return height;
    }

    public ImageMeta getImageMeta() {
        return imageMeta;
    }

    public Sizes getSizes() {
        return sizes;
    }

    public Integer getWidth() {
        return width;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    public void setImageMeta(ImageMeta imageMeta) {
        this.imageMeta = imageMeta;
    }

    public void setSizes(Sizes sizes) {
        this.sizes = sizes;
    }

    public void setWidth(Integer width) {
        this.width = width;
    }

}
