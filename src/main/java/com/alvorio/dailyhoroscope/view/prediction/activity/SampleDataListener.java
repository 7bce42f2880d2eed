/*
 * Handles the network reply listing sample reports for DownloadSampleActivity. On error it only
 * hides the progress bar; on success it hides it, copies the "sampleReports" object and the
 * supported languages into the activity, and installs a new LanguageAdapter built from them on the
 * recycler view.
 */
package com.alvorio.dailyhoroscope.view.prediction.activity;

import android.view.View;

import com.android.volley.VolleyError;
import com.alvorio.dailyhoroscope.data.network.VolleyDataListener;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SampleDataListener implements VolleyDataListener {
    public final DownloadSampleActivity activity;

    public SampleDataListener(DownloadSampleActivity downloadSampleActivity) {
        this.activity = downloadSampleActivity;
    }

    @Override
    public final void OnErrorReturned(VolleyError volleyError) {
        DownloadSampleActivity activity = this.activity;
        View progressView = activity.progressBar;
        // getVisibility() == 0 means VISIBLE, so the bar is only touched while it is showing.
        if (progressView != null && progressView.getVisibility() == 0) {
            try {
                activity.progressBar.setVisibility(View.GONE);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void OnServerDataCompleted(String str) {
        DownloadSampleActivity activity = this.activity;
        View progressView = activity.progressBar;
        if (progressView != null && progressView.getVisibility() == 0) {
            activity.progressBar.setVisibility(View.GONE);
        }
        // Any parse or adapter failure is swallowed, so the list is simply not updated.
        try {
            JSONObject response = new JSONObject(str);
            if (response.has("sampleReports")) {
                activity.json = new JSONObject();
                // sampleReports is read as a string, parsed again and wrapped under "languages";
                // e.g. {"sampleReports":{...}} ends up as activity.languages =
                // {"languages":{...}}.
                JSONObject sampleReports = new JSONObject(response.getString("sampleReports"));
                activity.json.put("languages", sampleReports);
                activity.languages = activity.json.toString();
            }
            if (response.has("availableLanguages")) {
                activity.availableLanguages = new ArrayList<>();
                JSONArray languageArray = response.getJSONArray("availableLanguages");
                for (int i = 0; i < languageArray.length(); i++) {
                    // Only the exact, case-sensitive names "Hindi" and "English" are kept:
                    // ["English","Tamil","Hindi"] becomes [English, Hindi].
                    if (languageArray.getString(i).equals("Hindi") || languageArray.getString(i).equals("English")) {
                        activity.availableLanguages.add(languageArray.getString(i));
                    }
                }
            }
            View progressView2 = activity.progressBar;
            if (progressView2 != null && progressView2.getVisibility() == 0) {
                activity.progressBar.setVisibility(View.GONE);
            }
            // If a key was absent, the adapter is built from whatever languages and
            // availableLanguages the activity already held.
            DownloadSampleActivity.LanguageAdapter languageAdapterNew = activity.new LanguageAdapter(
                    activity,
                    activity.languages,
                    activity.availableLanguages);
            activity.recyclerView.setAdapter(languageAdapterNew);
        } catch (Exception e) {
        }
    }
}
