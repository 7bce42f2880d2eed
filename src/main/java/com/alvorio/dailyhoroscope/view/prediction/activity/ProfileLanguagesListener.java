/*
 * Handles the language response from the features API for ConfirmProfileActivity. It hides the
 * loading view and rebuilds activity.languageList from the JSON "availableLanguages" array, adding
 * the app's current language for CMLT reports. It binds the list to the language spinner through a
 * new adapter and picks a selection. For CMLT it then calls updateCmltLanguageViews, and it always
 * ends with applyExtras. It reads reportCode, extras and languageSpinner from the activity, so
 * these must be set before the response arrives. Any exception, including a JSON parse failure, is
 * swallowed, and every later step is skipped.
 */
package com.alvorio.dailyhoroscope.view.prediction.activity;

import android.view.View;
import android.widget.ArrayAdapter;

import com.alvorio.dailyhoroscope.data.network.FeaturesApiListener;
import com.alvorio.dailyhoroscope.presenter.StaticMethods;
import com.alvorio.horoscope.hindi.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ProfileLanguagesListener implements FeaturesApiListener.ResponseCallback {

    public final ConfirmProfileActivity activity;

    public ProfileLanguagesListener(ConfirmProfileActivity confirmProfileActivity) {
        this.activity = confirmProfileActivity;
    }

    @Override // com.alvorio.dailyhoroscope.data.network.FeaturesApiListener.ResponseCallback
    public final void onLanguagesLoaded(String str) {
        ConfirmProfileActivity confirmProfileActivity = this.activity;
        View view = confirmProfileActivity.loadingView;
        // Visibility 0 is View.VISIBLE.
        if (view != null && view.getVisibility() == 0) {
            confirmProfileActivity.loadingView.setVisibility(View.GONE);
        }
        try {
            String language = StaticMethods.getLanguage(confirmProfileActivity);
            JSONObject jSONObject = new JSONObject(str);
            // When the key is absent, the list is not rebuilt, and the spinner is bound to
            // whatever list the activity already holds.
            if (jSONObject.has("availableLanguages")) {
                ArrayList<String> arrayList = new ArrayList<>();
                confirmProfileActivity.languageList = arrayList;
                arrayList.clear();
                JSONArray jSONArray = jSONObject.getJSONArray("availableLanguages");
                // An empty array yields languages only for CMLT reports. English is added unless
                // the current language is English, and then the current language unless it is
                // Odia, Bengali or Marathi. Current "Hindi" gives [English, Hindi], and current
                // "Odia" gives [English]. Other report codes get an empty list.
                if (jSONArray.length() == 0) {
                    if (confirmProfileActivity.reportCode.equals("CMLT")) {
                        if (!language.equals("English")) {
                            confirmProfileActivity.languageList.add("English");
                        }
                        if (!language.equals("Odia") && !language.equals("Bengali") && !language.equals("Marathi")) {
                            confirmProfileActivity.languageList.add(language);
                        }
                    }
                } else {
                    // An entry of "Hindi" adds Hindi and English, and any other entry adds just
                    // English. ["Tamil","Hindi"] becomes [English, Hindi, English] before the
                    // duplicates are removed.
                    for (int i = 0; i < jSONArray.length(); i++) {
                        if (jSONArray.getString(i).equals("Hindi")) {
                            confirmProfileActivity.languageList.add("Hindi");
                            confirmProfileActivity.languageList.add("English");
                        } else {
                            confirmProfileActivity.languageList.add("English");
                        }
                    }
                    // A LinkedHashSet removes duplicates and keeps first-occurrence order.
                    confirmProfileActivity.languageList = new ArrayList<>(new LinkedHashSet(confirmProfileActivity.languageList));
                    if (confirmProfileActivity.reportCode.equals("CMLT")) {
                        // Unlike the empty-array branch, Marathi is not excluded here. For current
                        // "Marathi" with ["Hindi"], the list becomes [Hindi, English, Marathi].
                        if (!confirmProfileActivity.languageList.contains(language) && !language.equals("Odia") && !language.equals("Bengali")) {
                            confirmProfileActivity.languageList.add(language);
                        }
                        if (!language.equals("English") && !confirmProfileActivity.languageList.contains("English")) {
                            confirmProfileActivity.languageList.add("English");
                        }
                    }
                }
            }
            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(confirmProfileActivity, R.layout.horoscope_style_spinner_text_view, confirmProfileActivity.languageList);
            confirmProfileActivity.languageAdapter = arrayAdapter;
            arrayAdapter.setDropDownViewResource(17367049);
            confirmProfileActivity.languageSpinner.setAdapter(confirmProfileActivity.languageAdapter);
            // A reportLanguage extra is matched against the first three letters of each entry,
            // upper-cased. "Hindi" gives "HIN" and "English" gives "ENG". The first match is
            // selected, and with no match the spinner keeps its default position.
            if (confirmProfileActivity.extras.containsKey("reportLanguage")) {
                Iterator<String> it = confirmProfileActivity.languageList.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    String next = it.next();
                    if (next.substring(0, 3).toUpperCase().equals(confirmProfileActivity.extras.getString("reportLanguage"))) {
                        confirmProfileActivity.languageSpinner.setSelection(confirmProfileActivity.languageList.indexOf(next));
                        break;
                    }
                }
            } else if (confirmProfileActivity.languageList.contains(language)) {
                confirmProfileActivity.languageSpinner.setSelection(confirmProfileActivity.languageList.indexOf(language));
            } else {
                confirmProfileActivity.languageSpinner.setSelection(0);
            }
            if (confirmProfileActivity.reportCode.equals("CMLT")) {
                confirmProfileActivity.updateCmltLanguageViews();
            }
            // applyExtras runs only after the adapter and selection are in place.
            confirmProfileActivity.applyExtras(confirmProfileActivity.extras);
        } catch (Exception e) {
            e.toString();
        }
    }
}
