/*
 * Reacts to the language spinner in ConfirmProfileActivity. It notifies the activity and, for the
 * fixed report code, flags when the chosen language differs from the report's current one.
 */
package com.alvorio.dailyhoroscope.view.prediction.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * OnItemSelectedListener for language spinner in ConfirmProfileActivity.
 */
public final class LanguageSelectionListener implements AdapterView.OnItemSelectedListener {
    public final ConfirmProfileActivity activity;

    public LanguageSelectionListener(ConfirmProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
        // Called on every selection, including the one a spinner delivers when it is first laid
        // out.
        activity.onLanguageChanged();
        if (activity.reportType.equals("CMLT")) {
            String language = activity.languageSpinner.getSelectedItem().toString();
            // Compares the first three letters in upper case with reportLanguage; for example,
            // "Hindi" gives "HIN". As with gender, the flag is never cleared here.
            if (!language.substring(0, 3).toUpperCase().equals(activity.reportDetails.getString("reportLanguage"))) {
                activity.languageChanged = true;
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> arg0) {}
}
