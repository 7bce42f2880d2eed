/*
 * Callback type implemented by FirstRunHideListener and MergeEmailCallback.
 */
package com.alvorio.dailyhoroscope.helper;

/**
 * Receives the body of an {@link ApiRequest}'s answer; a failed request gives null.
 */
public interface ReportRequestCompleted {
    void taskCompleted(String response);
}
