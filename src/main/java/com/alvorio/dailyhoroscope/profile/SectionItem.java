/*
 * A plain holder whose package-visible fields start null; the setters store the given text as it
 * is.
 */
package com.alvorio.dailyhoroscope.profile;

/**
 * One section of a horoscope report: its title and its content text.
 */
public class SectionItem {
    String title;
    String content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
