/*
 * Sends one request per tap. After a connectivity check, the two spinner selections and the
 * current language code go into a parameter map, a progress dialog is shown, and
 * VolleyClientHelper sends the map. Both callbacks close the dialog before doing anything else. On
 * success, the parsed LoveCompatibilityResponseModel and its prediction text are passed to
 * PopUpClass.
 */
package com.alvorio.dailyhoroscope.view.prediction.fragment;

import android.view.View;

import com.alvorio.dailyhoroscope.data.network.VolleyClientHelper;
import com.alvorio.dailyhoroscope.data.network.VolleyDataListener;
import com.alvorio.dailyhoroscope.presenter.CurrentSelectedStaticVariables;
import com.alvorio.dailyhoroscope.presenter.StaticMethods;
import com.alvorio.dailyhoroscope.view.compatibility.LoveCompatibilityResponseModel;
import com.alvorio.dailyhoroscope.view.compatibility.PopUpClass;
import com.alvorio.dailyhoroscope.view.helper.MoEngageEventTracker;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.HashMap;

/**
 * The love match button: asks the server for the match of the sign picked in the boy spinner with
 * the one in the girl spinner and shows the answer in the love match popup over the fragment's
 * root view.
 */
public final class CloseClickListener implements View.OnClickListener {
    public final DailyPredictionFragment fragment;
    public final View rootView;

    public CloseClickListener(DailyPredictionFragment fragment, View rootView) {
        this.fragment = fragment;
        this.rootView = rootView;
    }

    @Override
    public final void onClick(View v) {
        // An offline tap stops here with the retry prompt, before any analytics event, dialog or
        // request, so there is nothing to undo.
        if (!StaticMethods.isNetworkAvailable(fragment.context)) {
            StaticMethods.retry(fragment.context, rootView);
            return;
        }
        // String.valueOf turns a spinner with no selected item into the text "null" rather than
        // throwing, so the request is still built.
        String maleSign = String.valueOf(fragment.boySpinner.getSelectedItem());
        String femaleSign = String.valueOf(fragment.dateSpinner.getSelectedItem());
        MoEngageEventTracker.setButtonClickActions(fragment.context, "Love match", "Your today", "Love match", "N/A");
        HashMap<String, String> params = new HashMap<>();
        // The request type is sent as StaticMethods.md5 applied to the name, not as the plain
        // name.
        params.put("rt", StaticMethods.md5("LOVE_COMPATIBILITY"));
        params.put("malesign", maleSign);
        params.put("femalesign", femaleSign);
        params.put("lang", CurrentSelectedStaticVariables.languageCode);
        fragment.showProgressDialog(DailyPredictionFragment.activity);
        new VolleyClientHelper(new VolleyDataListener() {
            @Override
            public void OnServerDataCompleted(String response) {
                // Both callbacks close the dialog first, so neither a parse failure nor a network
                // error leaves it on screen.
                DailyPredictionFragment.dismissProgressDialog();
                try {
                    // A body that Gson cannot parse ends in the catch and shows retry. An empty
                    // body makes Gson return null, so the NullPointerException from getPrediction
                    // is caught the same way, as is any failure while showing the popup.
                    LoveCompatibilityResponseModel match = new Gson().fromJson(response, LoveCompatibilityResponseModel.class);
                    new PopUpClass().showPopupWindow(DailyPredictionFragment.activity, rootView, match, match.getPrediction());
                } catch (Exception e) {
                    e.printStackTrace();
                    StaticMethods.retry(fragment.context, rootView);
                }
            }

            @Override
            public void OnErrorReturned(VolleyError error) {
                DailyPredictionFragment.dismissProgressDialog();
                StaticMethods.retry(fragment.context, rootView);
            }
        }).getData(fragment.context, "https://apps.horoscope-service.example/horo-app/appcontroller.php", params);
    }
}
