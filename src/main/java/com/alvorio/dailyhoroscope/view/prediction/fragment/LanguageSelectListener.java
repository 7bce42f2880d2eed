/*
 * Keeps two fragment fields in step on each selection: language holds the row's text, and
 * reportLanguage holds the code derived from that text.
 */
package com.alvorio.dailyhoroscope.view.prediction.fragment;

import android.view.View;
import android.widget.AdapterView;

import java.util.Locale;

/**
 * The report language spinner of couples matching: the picked language, and its code as the
 * first three letters in upper case ("Hindi" gives "HIN").
 */
public final class LanguageSelectListener implements AdapterView.OnItemSelectedListener {
    public final CouplesMatchingFragment fragment;

    public LanguageSelectListener(CouplesMatchingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        fragment.language = parent.getItemAtPosition(position).toString();
        // Every spinner entry needs at least three characters, because substring(0, 3) throws on a
        // shorter string. Locale.ENGLISH makes the upper-casing the same whatever the device
        // locale is.
        fragment.reportLanguage = fragment.language.substring(0, 3).toUpperCase(Locale.ENGLISH);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
