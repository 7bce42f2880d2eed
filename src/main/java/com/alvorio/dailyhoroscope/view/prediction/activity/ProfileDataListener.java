/*
 * Passes the result of the Volley profile save request back to ConfirmProfileActivity. A server
 * reply starts a ProfileSaveTask with the profile and the raw response, and an error goes to the
 * activity's error handler.
 */
package com.alvorio.dailyhoroscope.view.prediction.activity;

import com.android.volley.VolleyError;
import com.alvorio.dailyhoroscope.data.network.VolleyDataListener;

/**
 * Volley data listener for ConfirmProfileActivity profile save request.
 */
public final class ProfileDataListener implements VolleyDataListener {
    public final ConfirmProfileActivity activity;

    public ProfileDataListener(ConfirmProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void OnServerDataCompleted(String serverDataCompleted) {
        ConfirmProfileActivity a = activity;
        // ProfileSaveTask is an inner class, so it is created on the activity instance.
        a.new ProfileSaveTask().execute(a.userProfile, serverDataCompleted);
    }

    @Override
    public void OnErrorReturned(VolleyError error) {
        activity.onProfileSaveError();
    }
}
