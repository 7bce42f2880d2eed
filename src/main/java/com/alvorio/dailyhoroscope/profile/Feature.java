/*
 * A plain holder with getters and setters whose fields are package-visible, so classes in this
 * package may also set them directly. Every field is null until it is set, and the till date is
 * kept as text in whatever form it was given.
 */
package com.alvorio.dailyhoroscope.profile;

/**
 * A report feature name, or one prediction period: its title, the date it lasts till and its
 * content.
 */
public class Feature {
    String name;
    String title;
    String till;
    String content;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTill() {
        return till;
    }

    public void setTill(String till) {
        this.till = till;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
