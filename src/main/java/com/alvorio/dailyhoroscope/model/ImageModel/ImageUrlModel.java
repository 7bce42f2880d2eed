/*
 * Gson maps one JSON media record onto this class: scalar keys become String and Integer fields,
 * and nested objects become the types below. "_links" leads to Links and its reference lists, and
 * "media_details" leads to MediaDetails, then Sizes with one object per rendition. Every accessor
 * only reads or writes its field with no checks, so null or any other value passes straight
 * through. Integer wrappers let a missing numeric key stay null instead of reading as zero.
 */
package com.alvorio.dailyhoroscope.model.ImageModel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ImageUrlModel {

    /**
     * Each annotation pins the JSON key, so renaming a Java field leaves parsing unchanged, while
     * editing the annotation string changes which key is read.
     */
    @SerializedName("alt_text")
    private String altText;
    /**
     * This is a plain number from the "author" key, not the Author type that appears in the
     * "author" list under Links.
     */
    @SerializedName("author")
    private Integer author;
    @SerializedName("caption")
    private Caption caption;
    @SerializedName("comment_status")
    private String commentStatus;
    /**
     * Date and modified values are kept as the raw JSON strings; nothing here parses them, so any
     * format arrives unchanged.
     */
    @SerializedName("date")
    private String date;
    @SerializedName("date_gmt")
    private String dateGmt;
    @SerializedName("description")
    private Description description;
    @SerializedName("guid")
    private Guid guid;
    @SerializedName("id")
    private Integer id;
    @SerializedName("link")
    private String link;
    /**
     * The underscore in "_links" is part of the key; without the annotation Gson would look for a
     * key spelled like the field name instead.
     */
    @SerializedName("_links")
    private Links links;
    /**
     * This is the way in to pixel dimensions and the per-size renditions, through MediaDetails and
     * then Sizes.
     */
    @SerializedName("media_details")
    private MediaDetails mediaDetails;
    @SerializedName("media_type")
    private String mediaType;
    @SerializedName("mime_type")
    private String mimeType;
    @SerializedName("modified")
    private String modified;
    @SerializedName("modified_gmt")
    private String modifiedGmt;
    @SerializedName("ping_status")
    private String pingStatus;
    @SerializedName("post")
    private Integer post;
    @SerializedName("slug")
    private String slug;
    /**
     * The address of the stored file as given by "source_url"; MediumLargeSize under media details
     * carries its own source_url for that rendition.
     */
    @SerializedName("source_url")
    private String sourceUrl;
    @SerializedName("status")
    private String status;
    @SerializedName("template")
    private String template;
    @SerializedName("title")
    private Title title;
    @SerializedName("type")
    private String type;
    /**
     * With element type Object, Gson builds each item from the JSON shape itself, such as a map
     * for an object, a Double for a number or a String; the list stays null when "meta" is
     * missing.
     */
    @SerializedName("meta")
    private List<Object> meta = null;

    public String getAltText() {
        return altText;
    }

    public Integer getAuthor() {
        return author;
    }

    public Caption getCaption() {
        return caption;
    }

    public String getCommentStatus() {
        return commentStatus;
    }

    public String getDate() {
        return date;
    }

    public String getDateGmt() {
        return dateGmt;
    }

    public Description getDescription() {
        return description;
    }

    public Guid getGuid() {
        return guid;
    }

    public Integer getId() {
        return id;
    }

    public String getLink() {
        return link;
    }

    public Links getLinks() {
        return links;
    }

    public MediaDetails getMediaDetails() {
        return mediaDetails;
    }

    public String getMediaType() {
        return mediaType;
    }

    /**
     * Returns the list itself rather than a copy, so changes made through the returned list show
     * up in this object.
     */
    public List<Object> getMeta() {
        return meta;
    }

    public String getMimeType() {
        return mimeType;
    }

    public String getModified() {
        return modified;
    }

    public String getModifiedGmt() {
        return modifiedGmt;
    }

    public String getPingStatus() {
        return pingStatus;
    }

    public Integer getPost() {
        return post;
    }

    public String getSlug() {
        return slug;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public String getStatus() {
        return status;
    }

    public String getTemplate() {
        return template;
    }

    public Title getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    /**
     * Setters store the argument as given, with no null, format or range check.
     */
    public void setAltText(String altText) {
        this.altText = altText;
    }

    public void setAuthor(Integer author) {
        this.author = author;
    }

    public void setCaption(Caption caption) {
        this.caption = caption;
    }

    public void setCommentStatus(String commentStatus) {
        this.commentStatus = commentStatus;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDateGmt(String dateGmt) {
        this.dateGmt = dateGmt;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public void setGuid(Guid guid) {
        this.guid = guid;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setLinks(Links links) {
        this.links = links;
    }

    public void setMediaDetails(MediaDetails mediaDetails) {
        this.mediaDetails = mediaDetails;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public void setMeta(List<Object> meta) {
        this.meta = meta;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public void setModified(String modified) {
        this.modified = modified;
    }

    public void setModifiedGmt(String modifiedGmt) {
        this.modifiedGmt = modifiedGmt;
    }

    public void setPingStatus(String pingStatus) {
        this.pingStatus = pingStatus;
    }

    public void setPost(Integer post) {
        this.post = post;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTemplate(String template) {
        this.template = template;
    }

    public void setTitle(Title title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

}
