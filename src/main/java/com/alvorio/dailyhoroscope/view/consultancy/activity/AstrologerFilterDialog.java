/*
 * Lets the user narrow the astrologer list by language, specialization and area, then refills the
 * list held by AstrologerListFragment from the local tbl_astrologer table. setupDialog builds the
 * three spinners from lists cached in the version_check preferences and restores earlier picks
 * from the filterPref preferences. It also registers this class as the click listener for the
 * close button, the filter button and the view-all box. onClick then either loads every astrologer
 * when view all is ticked, or builds a LIKE query from whichever spinners are past their
 * placeholder row. Chosen positions are saved so the next opening shows them again, and closing
 * the dialog or unticking view all wipes them. onAttach must run before setupDialog, which reads
 * the stored context.
 */
package com.alvorio.dailyhoroscope.view.consultancy.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;

import com.alvorio.dailyhoroscope.data.database.DailyHoroscopeDatabase;
import com.alvorio.dailyhoroscope.view.consultancy.adapters.AstrologerAdapter;
import com.alvorio.dailyhoroscope.view.consultancy.model.AstrologerModel;
import com.alvorio.dailyhoroscope.view.consultancy.model.FilterModel;
import com.alvorio.dailyhoroscope.view.prediction.fragment.AstrologerListFragment;
import com.alvorio.horoscope.hindi.R;

import java.util.ArrayList;

import org.json.JSONArray;

public class AstrologerFilterDialog extends com.allattentionhere.fabulousfilter.b implements View.OnClickListener {

    /**
     * Each spinner is index-aligned with the FilterModel list of the same topic, and position 0
     * holds the placeholder text, so any position above 0 is a real pick.
     */
    public Spinner languageSpinner, specializationSpinner, areaSpinner;
    /**
     * Filled by setupDialog; onClick reads the chosen name from each list by spinner position.
     */
    public ArrayList<FilterModel> languageList, specializationList, areaList;
    /**
     * Stored by onAttach; setupDialog uses it to read both preference files and to build the
     * spinner adapters.
     */
    public Context context;
    public CheckBox viewAllCheckBox;
    /**
     * Holds the spinner positions under spinnerLanguage, spinnerCategory and spinnerArea; an
     * absent key reads back as 0, meaning no pick for that spinner.
     */
    public SharedPreferences filterPrefs;
    /**
     * Reused across clicks: the close and untick paths create it only if no earlier click has,
     * while the filter path always takes a fresh one.
     */
    public SharedPreferences.Editor filterPrefsEditor;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        // Closing wipes every saved position, so the next opening starts with all spinners at
        // their placeholders.
        if (view.getId() == R.id.btn_close) {
            if (filterPrefsEditor == null) {
                filterPrefsEditor = filterPrefs.edit();
            }
            filterPrefsEditor.clear();
            filterPrefsEditor.apply();
            b();
        } else if (view.getId() == R.id.btn_filter) {
            filterPrefsEditor = filterPrefs.edit();
            // View all overrides the spinners: the full table is shown, the saved positions are
            // cleared and the no-result views are hidden.
            if (viewAllCheckBox.isChecked()) {
                ArrayList<AstrologerModel> names = DailyHoroscopeDatabase.getInstance(getActivity()).getAstrologers();
                AstrologerAdapter adapter = new AstrologerAdapter(getActivity(), names);
                AstrologerListFragment.astrologerList.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                b();
                if (filterPrefsEditor != null) {
                    filterPrefsEditor.clear();
                    filterPrefsEditor.apply();
                }
                AstrologerListFragment.noResultText.setVisibility(View.GONE);
                AstrologerListFragment.noResultButton.setVisibility(View.GONE);
            } else if (languageSpinner.getSelectedItemPosition() > 0 || specializationSpinner.getSelectedItemPosition() > 0 || areaSpinner.getSelectedItemPosition() > 0) {
                int languagePosition = languageSpinner.getSelectedItemPosition();
                int categoryPosition = specializationSpinner.getSelectedItemPosition();
                int areaPosition = areaSpinner.getSelectedItemPosition();
                // Positions are written only for spinners past their placeholder, each under its
                // own key.
                if (languagePosition > 0) {
                    filterPrefsEditor.putInt("spinnerLanguage", languagePosition);
                    filterPrefsEditor.apply();
                }
                if (categoryPosition > 0) {
                    filterPrefsEditor.putInt("spinnerCategory", categoryPosition);
                    filterPrefsEditor.apply();
                }
                if (areaPosition > 0) {
                    filterPrefsEditor.putInt("spinnerArea", areaPosition);
                    filterPrefsEditor.apply();
                }
                // Position 0 yields the placeholder string itself, which is why the flags below
                // compare each name with the same resource text to decide whether that filter
                // applies.
                String selectedLanguage = languageList.get(languageSpinner.getSelectedItemPosition()).getCategoryName();
                String selectedCategory = specializationList.get(specializationSpinner.getSelectedItemPosition()).getCategoryName();
                String selectedArea = areaList.get(areaSpinner.getSelectedItemPosition()).getCategoryName();
                DailyHoroscopeDatabase database = DailyHoroscopeDatabase.getInstance(getActivity());
                Context activity = getActivity();
                String selectQuery;
                try {
                    String defaultLanguage = activity.getResources().getString(R.string.select_filter_language);
                    String defaultCategory = activity.getResources().getString(R.string.select_specialization);
                    String defaultArea = activity.getResources().getString(R.string.select_area);
                    // Example: Hindi chosen, with specialization and area left at their
                    // placeholders, gives hasLanguage true and the other two false, which selects
                    // the language-only query.
                    boolean hasLanguage = !selectedLanguage.equals(defaultLanguage);
                    boolean hasCategory = !selectedCategory.equals(defaultCategory);
                    boolean hasArea = !selectedArea.equals(defaultArea);
                    // Double single quotes so the names are safe inside the SQL literals
                    String language = selectedLanguage.replace("'", "''");
                    String category = selectedCategory.replace("'", "''");
                    String area = selectedArea.replace("'", "''");
                    // Each combination of set filters has its own query; the final else applies
                    // all three conditions and is the branch taken when all three are set.
                    if (!hasLanguage && hasCategory && hasArea) {
                        // LIKE with % on both sides matches the name anywhere inside the column,
                        // so a column value that merely contains the chosen name also matches.
                        selectQuery = "select * from tbl_astrologer where category like '%" + category
                                + "%' AND area like '%" + area + "%' ";
                    } else if (hasLanguage && hasCategory && !hasArea) {
                        selectQuery = "select * from tbl_astrologer where category like '%" + category
                                + "%' AND language like '%" + language + "%' ";
                    } else if (hasLanguage && !hasCategory && hasArea) {
                        selectQuery = "select * from tbl_astrologer where area like '%" + area
                                + "%' AND language like '%" + language + "%' ";
                    } else if (!hasLanguage && !hasCategory && hasArea) {
                        selectQuery = "select * from tbl_astrologer where area like '%" + area + "%' ";
                    } else if (hasLanguage && !hasCategory && !hasArea) {
                        selectQuery = "select * from tbl_astrologer where language like '%" + language + "%' ";
                    } else if (!hasLanguage && hasCategory && !hasArea) {
                        selectQuery = "select * from tbl_astrologer where category like '%" + category + "%' ";
                    } else {
                        selectQuery = "select * from tbl_astrologer where language like '%" + language
                                + "%' AND category like '%" + category + "%' AND area like '%" + area + "%' ";
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    selectQuery = "";
                }
                SQLiteDatabase readableDatabase = database.getReadableDatabase();
                ArrayList<AstrologerModel> replacementDetails = new ArrayList<>();
                Cursor cursor = readableDatabase.rawQuery(selectQuery, null);
                // The count and moveToFirst checks guard the do-while, so an empty result adds
                // nothing instead of reading a row that is not there.
                if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
                    do {
                        // Column 0 is skipped and columns 1 through 16 are passed in order, so
                        // this relies on the table's column order matching the AstrologerModel
                        // constructor.
                        replacementDetails.add(new AstrologerModel(cursor.getString(1), cursor.getString(2), cursor.getString(3),
                                cursor.getString(4), cursor.getString(5), cursor.getString(6), cursor.getString(7),
                                cursor.getString(8), cursor.getString(9), cursor.getString(10), cursor.getString(11),
                                cursor.getString(12), cursor.getString(13), cursor.getString(14), cursor.getString(15),
                                cursor.getString(16)));
                    } while (cursor.moveToNext());
                }
                if (cursor != null) {
                    cursor.close();
                }
                // A new adapter replaces the list; zero rows shows the no-result text and button,
                // and any rows hide them.
                AstrologerAdapter adapter = new AstrologerAdapter(getActivity(), replacementDetails);
                AstrologerListFragment.astrologerList.setAdapter(adapter);
                if (replacementDetails.size() == 0) {
                    AstrologerListFragment.noResultText.setVisibility(View.VISIBLE);
                    AstrologerListFragment.noResultButton.setVisibility(View.VISIBLE);
                } else {
                    AstrologerListFragment.noResultText.setVisibility(View.GONE);
                    AstrologerListFragment.noResultButton.setVisibility(View.GONE);
                }
                adapter.notifyDataSetChanged();
                b();
            } else {
                Toast.makeText(getActivity(), "Please select any filter option to continue", Toast.LENGTH_SHORT).show();
            }
        } else if (view.getId() == R.id.chk_view_all_astrologer) {
            // Ticking resets every spinner to its placeholder and disables them, so a later filter
            // press takes the view-all path; unticking clears the saved positions and enables the
            // spinners again.
            if (viewAllCheckBox.isChecked()) {
                areaSpinner.setEnabled(false);
                specializationSpinner.setEnabled(false);
                languageSpinner.setEnabled(false);
                areaSpinner.setSelection(0);
                languageSpinner.setSelection(0);
                specializationSpinner.setSelection(0);
            } else {
                if (filterPrefsEditor == null) {
                    filterPrefsEditor = filterPrefs.edit();
                }
                filterPrefsEditor.clear();
                filterPrefsEditor.apply();
                areaSpinner.setEnabled(true);
                specializationSpinner.setEnabled(true);
                languageSpinner.setEnabled(true);

            }
        }
    }

    // init your custom views here
    @Override
    public final void setupDialog(Dialog dialog, int style) {
        // All views used by onClick come from this one inflated layout.
        View contentView = View.inflate(getContext(), R.layout.consultancy_filter_view, null);
        RelativeLayout rl_content = contentView.findViewById(R.id.rl_content);
        LinearLayout ll_buttons = contentView.findViewById(R.id.ll_buttons);
        languageSpinner = contentView.findViewById(R.id.spnr_language);
        specializationSpinner = contentView.findViewById(R.id.spnr_specialization);
        areaSpinner = contentView.findViewById(R.id.spnr_area);
        AppCompatButton filterButton = contentView.findViewById(R.id.btn_filter);
        ImageView closeButton = contentView.findViewById(R.id.btn_close);
        viewAllCheckBox = contentView.findViewById(R.id.chk_view_all_astrologer);
        try {
            // Specialization and area are stored under version_check as JSON arrays of objects
            // with id and name keys. A missing key gives an empty string, which fails to parse, so
            // the catch skips the adapters and the super call.
            SharedPreferences prefs1 = context.getSharedPreferences("version_check", Context.MODE_PRIVATE);
            String languageStr = prefs1.getString("languageList", "");
            // Parsed only so that an invalid stored list fails like the others
            new JSONArray(languageStr);
            String specializationStr = prefs1.getString("specialization", "");
            JSONArray specializationArray = new JSONArray(specializationStr);
            String areaStr = prefs1.getString("areaExpertize", "");
            JSONArray areaArray = new JSONArray(areaStr);
            languageList = new ArrayList<>();
            specializationList = new ArrayList<>();
            areaList = new ArrayList<>();
            ArrayList<String> languageNames = new ArrayList<>();
            ArrayList<String> specializationNames = new ArrayList<>();
            ArrayList<String> areaNames = new ArrayList<>();
            // The placeholder is added first to both the model list and the name list, so both
            // stay index-aligned with the spinner.
            languageList.add(new FilterModel("0", getResources().getString(R.string.select_filter_language)));
            specializationList.add(new FilterModel("0", getResources().getString(R.string.select_specialization)));
            areaList.add(new FilterModel("0", getResources().getString(R.string.select_area)));
            languageNames.add(getResources().getString(R.string.select_filter_language));
            specializationNames.add(getResources().getString(R.string.select_specialization));
            areaNames.add(getResources().getString(R.string.select_area));
            // Languages are fixed to Hindi and English instead of being taken from the stored
            // list.
            languageList.add(new FilterModel("1", "Hindi"));
            languageNames.add("Hindi");
            languageList.add(new FilterModel("2", "English"));
            languageNames.add("English");
            // Example: an array holding one object with id 4 and name Career makes spinner
            // position 1 map to FilterModel 4, Career.
            for (int i = 0; i < specializationArray.length(); i++) {
                specializationList.add(new FilterModel(specializationArray.getJSONObject(i).getString("id"), specializationArray.getJSONObject(i).getString("name")));
                specializationNames.add(specializationArray.getJSONObject(i).getString("name"));
            }
            for (int i = 0; i < areaArray.length(); i++) {
                areaList.add(new FilterModel(areaArray.getJSONObject(i).getString("id"), areaArray.getJSONObject(i).getString("name")));
                areaNames.add(areaArray.getJSONObject(i).getString("name"));
            }
            ArrayAdapter<String> languageAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, languageNames);
            languageAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            languageSpinner.setAdapter(languageAdapter);

            ArrayAdapter<String> categoryAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, specializationNames);
            categoryAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            specializationSpinner.setAdapter(categoryAdapter);

            ArrayAdapter<String> areaAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, areaNames);
            areaAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            areaSpinner.setAdapter(areaAdapter);

            //params to set
            l = 400;
            k = 300;
            // getActivity() is cast to the superclass's nested type, so a host activity not
            // implementing it throws ClassCastException here, and the catch below then also skips
            // the super call.
            t = (com.allattentionhere.fabulousfilter.b.c) getActivity();
            p = ll_buttons;
            o = rl_content;
            s = contentView;
            //end of params to set...

            super.setupDialog(dialog, style);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Listeners are set outside the try, so the buttons and the box still respond when the
        // stored lists failed to parse.
        closeButton.setOnClickListener(this);
        filterButton.setOnClickListener(this);
        viewAllCheckBox.setOnClickListener(this);

        // Assigned here and not in onAttach, so onClick depends on setupDialog having run.
        filterPrefs = context.getSharedPreferences("filterPref", Context.MODE_PRIVATE);

        // Each saved position above 0 is restored and unticks view all; if the box is still ticked
        // after the three checks, the spinners start disabled to match.
        if (filterPrefs.getInt("spinnerLanguage", 0) > 0) {
            languageSpinner.setSelection(filterPrefs.getInt("spinnerLanguage", 0));
            viewAllCheckBox.setChecked(false);
        }
        if (filterPrefs.getInt("spinnerCategory", 0) > 0) {
            specializationSpinner.setSelection(filterPrefs.getInt("spinnerCategory", 0));
            viewAllCheckBox.setChecked(false);
        }

        if (filterPrefs.getInt("spinnerArea", 0) > 0) {
            areaSpinner.setSelection(filterPrefs.getInt("spinnerArea", 0));
            viewAllCheckBox.setChecked(false);
        }
        if (viewAllCheckBox.isChecked()) {
            areaSpinner.setEnabled(false);
            specializationSpinner.setEnabled(false);
            languageSpinner.setEnabled(false);
        }
    }
}
