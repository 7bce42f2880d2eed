/*
 * Turns the server's reply to a support request into UI feedback on the owning GetSupportActivity,
 * hiding its progress bar on every path. A JSON body with "error" 0 gets a dialog, any other code
 * a toast, and unparseable data a network-error snackbar.
 */
package com.alvorio.dailyhoroscope.view.prediction.activity;

import android.widget.Toast;

import com.android.volley.VolleyError;
import com.alvorio.dailyhoroscope.data.network.VolleyDataListener;
import com.alvorio.dailyhoroscope.presenter.StaticMethods;
import com.alvorio.horoscope.hindi.R;
import com.google.android.material.snackbar.Snackbar;

import org.json.JSONObject;

public final class SupportResponseListener implements VolleyDataListener {
  public final GetSupportActivity activity;

  public SupportResponseListener(GetSupportActivity getSupportActivity) {
    this.activity = getSupportActivity;
  }

  @Override
  public final void OnErrorReturned(final VolleyError volleyError) {
    activity.hideProgress();
  }

  @Override
  public final void OnServerDataCompleted(final String serverData) {
    try {
      JSONObject jsonObject = new JSONObject(serverData);
      // getInt and getString throw when a key is missing, so such replies reach the catch block.
      // E.g. {"error":0,"message":"Thanks"} shows a dialog saying "Thanks"; an "error" of 1 shows
      // the message as a toast.
      final int errorCode = jsonObject.getInt("error");
      if (errorCode == 0) {
        final String messageString = jsonObject.getString("message");
        activity.hideProgress();
        StaticMethods.showAlertDialog(activity, messageString,
                new SupportDialogListener(activity))
                .show();
      } else {
        final String messageString = jsonObject.getString("message");
        activity.hideProgress();
        Toast.makeText(activity.getApplicationContext(),
                messageString,
                Toast.LENGTH_LONG)
                .show();
      }
    } catch (Exception e) {
      activity.hideProgress();
      // The snackbar is anchored to the activity's image row.
      Snackbar
              .make(activity.imageRow, activity.getResources().getString(R.string.network_error), Snackbar.LENGTH_LONG).show();
    }
  }
}
