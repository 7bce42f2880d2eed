/*
 * Parses the home-screen JSON answer, stores the user's sign and the grid labels on MainActivity,
 * and tells the grid adapter to redraw. A null response, a missing or non-zero "error" or a JSON
 * error leaves the activity as it was.
 */
package com.alvorio.dailyhoroscope;

import com.alvorio.dailyhoroscope.helper.ReportRequestCompleted;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The home data: the user's sign and the grid's labels, shown on the grid.
 */
public final class FetchDataCallback implements ReportRequestCompleted {
    public final MainActivity activity;

    public FetchDataCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void taskCompleted(String response) {
        if (response == null) {
            return;
        }
        try {
            JSONObject json = new JSONObject(response);
            // A missing "error" key counts as 1, so only an explicit 0 is accepted.
            if (json.optInt("error", 1) != 0) {
                return;
            }
            // Without a "sign" key the current sign is kept.
            activity.userSign = json.optString("sign", activity.userSign);
            JSONArray labels = json.optJSONArray("labels");
            if (labels != null) {
                // Labels are replaced as a whole only when the array is present; an entry that
                // fails getString ends the copy with the list partly filled and no redraw.
                activity.gridLabels.clear();
                for (int i = 0; i < labels.length(); i++) {
                    activity.gridLabels.add(labels.getString(i));
                }
                // The adapter may not exist yet; the label list is updated either way.
                if (activity.gridAdapter != null) {
                    activity.gridAdapter.notifyDataSetChanged();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
