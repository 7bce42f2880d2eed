/*
 * A plain holder for one grid tile; the text fields start null, and image starts at 0 until it is
 * set.
 */
package com.alvorio.dailyhoroscope.profile;

/**
 * One tile of the home grid: title, caption and the drawable id of its image.
 */
public class HoroscopeItem {
    String title;
    String caption;
    /**
     * A drawable resource id for the caller to resolve, not image data.
     */
    int image;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }
}
