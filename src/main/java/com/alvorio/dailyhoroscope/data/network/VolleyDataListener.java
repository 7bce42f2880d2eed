/*
 * One callback receives the body and one the error; the error callback may throw checked
 * exceptions.
 */
package com.alvorio.dailyhoroscope.data.network;

import com.android.volley.VolleyError;

/**
 * Receives the outcome of one VolleyClientHelper request: the response body or the error.
 */
public interface VolleyDataListener {
    void OnServerDataCompleted(String response);

    void OnErrorReturned(VolleyError error) throws Exception;
}
