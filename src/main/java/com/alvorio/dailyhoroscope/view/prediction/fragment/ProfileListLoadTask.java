/*
 * onPostExecute runs on the main thread and stores the result in two places: the static
 * userProfiles shared by every CouplesMatchingFragment, and the fragment's own profileList copy.
 */
package com.alvorio.dailyhoroscope.view.prediction.fragment;

import android.os.AsyncTask;

import com.alvorio.dailyhoroscope.data.database.DailyHoroscopeDatabase;
import com.alvorio.dailyhoroscope.model.UserVarients;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the saved profiles for couples matching off the main thread: the list that findProfileIndex
 * numbers profiles by. With fromPending the profiles handed in pendingProfiles are used instead,
 * once.
 */
public final class ProfileListLoadTask extends AsyncTask<Void, Void, List<UserVarients>> {
    public final CouplesMatchingFragment fragment;
    public final boolean fromPending;

    public ProfileListLoadTask(CouplesMatchingFragment fragment, boolean fromPending) {
        this.fragment = fragment;
        this.fromPending = fromPending;
    }

    @Override
    protected List<UserVarients> doInBackground(Void... voids) {
        // If fromPending is set but pendingProfiles is already null, the task falls back to
        // reading the database.
        if (fromPending && fragment.pendingProfiles != null) {
            return new ArrayList<>(fragment.pendingProfiles);
        }
        List<UserVarients> profiles = new ArrayList<>();
        // getAllUsers is iterated as Object and each entry is cast, so an entry that is not a
        // UserVarients would throw ClassCastException inside the background task.
        for (Object user : DailyHoroscopeDatabase.getInstance(fragment.context).getAllUsers()) {
            profiles.add((UserVarients) user);
        }
        return profiles;
    }

    @Override
    protected void onPostExecute(List<UserVarients> profiles) {
        CouplesMatchingFragment.userProfiles = profiles;
        fragment.profileList = new ArrayList(profiles);
        // pendingProfiles is cleared after every fromPending run, including one that fell back to
        // the database, so a pending list is used at most once.
        if (fromPending) {
            fragment.pendingProfiles = null;
        }
    }
}
