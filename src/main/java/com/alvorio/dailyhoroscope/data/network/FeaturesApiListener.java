/*
 * Sends a POST with the given parameters to one fixed endpoint through VolleyClientHelper and
 * hands the raw response to the callback supplied at construction. Both result branches cast that
 * callback to ProfileLanguagesListener, so callers must pass one. On success its onLanguagesLoaded
 * gets the JSON; on error only its activity's loading view is hidden.
 */
package com.alvorio.dailyhoroscope.data.network;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.android.volley.VolleyError;
import com.alvorio.dailyhoroscope.view.prediction.activity.BaseActivity;
import com.alvorio.dailyhoroscope.view.prediction.activity.ProfileLanguagesListener;

import java.util.HashMap;

public class FeaturesApiListener extends BaseActivity {
    private Context context;
    private ResponseCallback responseListener;
    private Activity mActivity;

    public interface ResponseCallback {

        void onLanguagesLoaded(String response);
    }

    public FeaturesApiListener(ResponseCallback callback, Activity mActivity) {
        responseListener = callback;
        this.mActivity = mActivity;
    }

    /**
     * Keeps the context in a field and fires the request asynchronously; nothing is returned, and
     * the result arrives later in the listener below.
     */
    public void setPostRequest(final Context context, HashMap<String, String> params) {
        this.context = context;
        VolleyClientHelper requestBuilder = new VolleyClientHelper(new VolleyDataListener() {
            @Override
            public void OnErrorReturned(VolleyError volleyError) throws Exception {

                // Hides the loading view only when it exists and is visible, so an already hidden
                // view is left alone. The cast here sits outside the try, so a callback of another
                // type makes this method throw.
                if (((ProfileLanguagesListener) responseListener).activity.loadingView != null && ((ProfileLanguagesListener) responseListener).activity.loadingView.getVisibility() == View.VISIBLE) {
                    try {
                        ((ProfileLanguagesListener) responseListener).activity.loadingView.setVisibility(View.GONE);
                    } catch (IllegalArgumentException iae) {
                        iae.printStackTrace();
                    }
                }

            }

            @Override
            public void OnServerDataCompleted(String json) {
                // Any exception from the cast or from the callback is printed and dropped.
                try {
                    ((ProfileLanguagesListener) responseListener).onLanguagesLoaded(json);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });
        requestBuilder.getData(context, "https://apps.example/horoscope/appcontroller.php", params);

    }
}
