package com.alvorio.dailyhoroscope.view.prediction.fragment;

import com.alvorio.dailyhoroscope.data.network.VolleyDataListener;
import com.alvorio.dailyhoroscope.presenter.StaticMethods;
import com.android.volley.VolleyError;

/**
 * The astrologer list answer: it is stored off the main thread and then shown; a failed request
 * hides the loader and offers a retry when offline.
 */
public final class AstrologerDataListener implements VolleyDataListener {
    public final AstrologerListFragment fragment;

    public AstrologerDataListener(AstrologerListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void OnServerDataCompleted(String response) {
        fragment.new AstrologerSyncTask(response).execute((Object[]) new String[0]);
    }

    @Override
    public void OnErrorReturned(VolleyError error) {
        fragment.dismissProgressWindow(fragment.context);
        if (fragment.getView() != null) {
            StaticMethods.retry(fragment.context, fragment.getView());
        }
    }
}
