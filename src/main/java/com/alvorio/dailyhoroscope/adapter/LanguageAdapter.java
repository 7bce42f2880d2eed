/*
 * RecyclerView adapter of radio buttons for a product's report languages, with the single choice
 * kept in selected. Tapping a row moves the choice, redraws all rows so only one stays checked,
 * and logs the new choice's server code to Firebase Analytics. getReportLanguage derives that code
 * from the label. Construction also records the sku and the caption in static fields.
 */
package com.alvorio.dailyhoroscope.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alvorio.dailyhoroscope.Activity.LanguageList;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;
import java.util.Locale;

/**
 * The report languages of a product, one to be picked (the first at the start). The static
 * fields tell the sign-in linking which screen and caption are showing.
 */
public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.LanguageHolder> {
    /**
     * The product (sku) whose languages are listed.
     */
    public static String currentScreen = "";
    /**
     * The language screen's caption as it was set up.
     */
    public static String languageCaption = "";
    /**
     * Static, so the last adapter built sets the instance that every adapter logs through.
     */
    public static FirebaseAnalytics firebaseAnalytics;

    final Context context;
    final List<String> languages;
    /**
     * Index of the checked row; it stays 0 until the user taps, so the first language is the
     * default.
     */
    int selected;

    public LanguageAdapter(Context context, List<String> languages, String sku) {
        this.context = context;
        this.languages = languages;
        // Each new adapter overwrites the static sku, and a null sku is stored as "".
        currentScreen = sku == null ? "" : sku;
        // Without a caption view the previous caption is kept.
        if (LanguageList.getCaptionView() != null) {
            languageCaption = LanguageList.getCaptionView().getText().toString();
        }
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    /**
     * The picked language as the server names it: its first three letters in lower case, of the
     * English name in brackets when the label has one ("हिंदी (Hindi)" gives "hin").
     */
    public String getReportLanguage() {
        // With no languages the code is "eng".
        if (languages.isEmpty()) {
            return "eng";
        }
        // Clamped, so a list that has shrunk still gives its last entry.
        String label = languages.get(Math.min(selected, languages.size() - 1));
        int open = label.indexOf('(');
        // A "(" without a later ")" keeps the whole label: "Tamil (" gives "tam".
        if (open >= 0 && label.indexOf(')', open) > open) {
            label = label.substring(open + 1, label.indexOf(')', open));
        }
        label = label.trim();
        // A label shorter than three letters is kept whole: "Ur" gives "ur".
        return label.substring(0, Math.min(3, label.length())).toLowerCase(Locale.ENGLISH);
    }

    static class LanguageHolder extends RecyclerView.ViewHolder {
        final RadioButton button;

        LanguageHolder(RadioButton button) {
            super(button);
            this.button = button;
        }
    }

    @NonNull
    @Override
    public LanguageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RadioButton button = new RadioButton(context);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        button.setPadding(padding, padding, padding, padding);
        button.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new LanguageHolder(button);
    }

    @Override
    public void onBindViewHolder(@NonNull LanguageHolder holder, int position) {
        holder.button.setText(languages.get(position));
        holder.button.setChecked(position == selected);
        holder.button.setOnClickListener(view -> {
            // Read from the holder when tapped, because the position given at binding can be out
            // of date.
            selected = holder.getAdapterPosition();
            refresh();
            Bundle params = new Bundle();
            params.putString(FirebaseAnalytics.Param.ITEM_NAME, getReportLanguage());
            // The event name carries the code, for example "selected_language_hin".
            firebaseAnalytics.logEvent("selected_language_" + getReportLanguage(), params);
        });
    }

    @Override
    public int getItemCount() {
        return languages.size();
    }
}
