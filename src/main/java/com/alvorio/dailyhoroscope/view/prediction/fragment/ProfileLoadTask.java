/*
 * The profile read runs in doInBackground, and the bottom sheet is built in onPostExecute on the
 * main thread. The mode chosen at construction is passed on to UserProfileAdapter together with
 * the fragment and the dialog.
 */
package com.alvorio.dailyhoroscope.view.prediction.fragment;

import android.os.AsyncTask;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvorio.dailyhoroscope.data.database.DailyHoroscopeDatabase;
import com.alvorio.dailyhoroscope.model.UserVarients;
import com.alvorio.dailyhoroscope.view.prediction.adapter.UserProfileAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the saved profiles and offers them in a bottom sheet: mode 0 picks the user's own profile
 * from all of them, mode 1 a male and mode 2 a female partner.
 */
public final class ProfileLoadTask extends AsyncTask<Void, Void, List<UserVarients>> {
    public final CouplesMatchingFragment fragment;
    public final int mode;

    public ProfileLoadTask(CouplesMatchingFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    protected List<UserVarients> doInBackground(Void... voids) {
        ArrayList profiles = DailyHoroscopeDatabase.getInstance(fragment.context).getAllUsers();
        // Modes 1 and 2 filter through CouplesMatchingFragment.filterByGender with "Male" or
        // "Female". Any other mode, not only 0, returns every profile.
        if (mode == 1) {
            return CouplesMatchingFragment.filterByGender(fragment, profiles, "Male");
        } else if (mode == 2) {
            return CouplesMatchingFragment.filterByGender(fragment, profiles, "Female");
        }
        List<UserVarients> all = new ArrayList<>();
        for (Object user : profiles) {
            all.add((UserVarients) user);
        }
        return all;
    }

    @Override
    protected void onPostExecute(List<UserVarients> profiles) {
        // The fragment may have been removed by the time the read ends, and the sheet must not be
        // built from its context then, so the result is dropped. An empty list still opens an
        // empty sheet.
        if (!fragment.isAdded()) {
            return;
        }
        BottomSheetDialog dialog = new BottomSheetDialog(fragment.context);
        RecyclerView list = new RecyclerView(fragment.context);
        list.setLayoutManager(new LinearLayoutManager(fragment.context));
        list.setAdapter(new UserProfileAdapter(profiles, fragment, dialog, mode));
        dialog.setContentView(list);
        dialog.show();
    }
}
