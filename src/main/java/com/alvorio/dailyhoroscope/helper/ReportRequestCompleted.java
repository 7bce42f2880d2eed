package com.alvorio.dailyhoroscope.helper;

/**
 * Receives the body of an {@link ApiRequest}'s answer; an error arrives as an empty string.
 */
public interface ReportRequestCompleted {
    void taskCompleted(String response);
}
