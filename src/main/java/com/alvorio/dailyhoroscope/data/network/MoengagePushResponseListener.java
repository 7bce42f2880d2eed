package com.alvorio.dailyhoroscope.data.network;

import com.android.volley.Response;

/**
 * Empty handler for the push request, which is fire-and-forget.
 */
public final class MoengagePushResponseListener implements Response.Listener {

    public MoengagePushResponseListener() {
    }

    @Override
    public void onResponse(Object response) {
        // the push response is not used
    }
}
