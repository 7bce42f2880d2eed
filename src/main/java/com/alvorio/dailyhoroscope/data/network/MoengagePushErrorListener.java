/*
 * Error listener for the push POST. It discards every Volley error, so a failed push reaches no
 * callback.
 */
package com.alvorio.dailyhoroscope.data.network;

import com.android.volley.VolleyError;
import com.android.volley.Response;

public final class MoengagePushErrorListener implements Response.ErrorListener {

    public MoengagePushErrorListener() {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // push failures are ignored
    }
}
