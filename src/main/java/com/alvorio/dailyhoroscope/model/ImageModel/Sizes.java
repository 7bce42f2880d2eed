/*
 * Maps the "sizes" object of media details, with one field per named rendition key. A rendition
 * missing from the JSON leaves its field null, so each getter may return null.
 */
package com.alvorio.dailyhoroscope.model.ImageModel;

import com.google.gson.annotations.SerializedName;

public class Sizes {

    @SerializedName("full")
    private Full full;
    @SerializedName("medium")
    private Medium medium;
    /**
     * The "medium_large" key is read into MediumLargeSize, which holds file, width, height, MIME
     * type and source URL.
     */
    @SerializedName("medium_large")
    private MediumLargeSize mediumLarge;
    /**
     * Keys with hyphens, as here and on the next field, are not valid Java identifiers, so the
     * annotation is what lets Gson match them to these fields.
     */
    @SerializedName("post-thumbnail")
    private PostThumbnail postThumbnail;
    @SerializedName("rowling-post-image-thumb")
    private RowlingPostImageThumb rowlingPostImageThumb;
    /**
     * This key uses underscores, unlike its hyphenated neighbour, so both strings must be kept
     * exactly as the JSON spells them.
     */
    @SerializedName("rowling_site_logo")
    private RowlingSiteLogo rowlingSiteLogo;
    @SerializedName("thumbnail")
    private Thumbnail thumbnail;

    public Full getFull() {
        return full;
    }

    public Medium getMedium() {
        return medium;
    }

    public MediumLargeSize getMediumLarge() {
        return mediumLarge;
    }

    public PostThumbnail getPostThumbnail() {
        return postThumbnail;
    }

    public RowlingPostImageThumb getRowlingPostImageThumb() {
        return rowlingPostImageThumb;
    }

    public RowlingSiteLogo getRowlingSiteLogo() {
        return rowlingSiteLogo;
    }

    public Thumbnail getThumbnail() {
        return thumbnail;
    }

    public void setFull(Full full) {
        this.full = full;
    }

    public void setMedium(Medium medium) {
        this.medium = medium;
    }

    public void setMediumLarge(MediumLargeSize mediumLarge) {
        this.mediumLarge = mediumLarge;
    }

    public void setPostThumbnail(PostThumbnail postThumbnail) {
        this.postThumbnail = postThumbnail;
    }

    public void setRowlingPostImageThumb(RowlingPostImageThumb rowlingPostImageThumb) {
        this.rowlingPostImageThumb = rowlingPostImageThumb;
    }

    public void setRowlingSiteLogo(RowlingSiteLogo rowlingSiteLogo) {
        this.rowlingSiteLogo = rowlingSiteLogo;
    }

    public void setThumbnail(Thumbnail thumbnail) {
        this.thumbnail = thumbnail;
    }

}
