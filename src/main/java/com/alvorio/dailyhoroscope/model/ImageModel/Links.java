/*
 * Gson reads the "_links" object of a media record into five lists, one per relation key, with
 * each element holding an href and attribute data.
 */
package com.alvorio.dailyhoroscope.model.ImageModel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Links {

    /**
     * Each list stays null when its key is absent, so callers must check for null before iterating
     * rather than expect an empty list.
     */
    @SerializedName("self")
    private List<Self> self = null;
    @SerializedName("collection")
    private List<Collection> collection = null;
    @SerializedName("about")
    private List<About> about = null;
    /**
     * Author and Reply elements carry typed attribute objects, while Self, Collection and About
     * keep raw lists.
     */
    @SerializedName("author")
    private List<Author> author = null;
    @SerializedName("replies")
    private List<Reply> replies = null;

    public List<About> getAbout() {
        return about;
    }

    public List<Author> getAuthor() {
        return author;
    }

    public List<Collection> getCollection() {
        return collection;
    }

    public List<Reply> getReplies() {
        return replies;
    }

    public List<Self> getSelf() {
        return self;
    }

    public void setAbout(List<About> about) {
        this.about = about;
    }

    public void setAuthor(List<Author> author) {
        this.author = author;
    }

    public void setCollection(List<Collection> collection) {
        this.collection = collection;
    }

    public void setReplies(List<Reply> replies) {
        this.replies = replies;
    }

    public void setSelf(List<Self> self) {
        this.self = self;
    }

}
