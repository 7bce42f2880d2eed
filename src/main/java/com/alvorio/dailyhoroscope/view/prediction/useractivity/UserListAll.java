/*
 * Shows the user profiles stored in DailyHoroscopeDatabase and routes the user onward when
 * leaving. onCreate builds the toolbar and list, then starts LoadProfilesTask on the thread pool;
 * the task reads all users off the main thread, reports the count, and on the main thread attaches
 * a ProfileAdapter unless the activity was destroyed or paused. The profile list, adapter and
 * RecyclerView are static fields, and removeProfileAt edits the list and notifies the adapter
 * through them. MyApplication.initialized is set in onCreate and onResume and cleared in onPause.
 */
package com.alvorio.dailyhoroscope.view.prediction.useractivity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvorio.dailyhoroscope.MyApplication;
import com.alvorio.dailyhoroscope.data.database.DailyHoroscopeDatabase;
import com.alvorio.dailyhoroscope.data.preference.SharedPreferenceMethods;
import com.alvorio.dailyhoroscope.phaseII.views.activity.LauncherActivity;
import com.alvorio.dailyhoroscope.phaseII.views.activity.user.UserAddActivity;
import com.alvorio.dailyhoroscope.presenter.StaticMethods;
import com.alvorio.dailyhoroscope.view.helper.FirebaseTracker;
import com.alvorio.dailyhoroscope.view.helper.MoEngageEventTracker;
import com.alvorio.dailyhoroscope.view.prediction.activity.BaseActivity;
import com.alvorio.dailyhoroscope.view.prediction.activity.ConfirmProfileActivity;
import com.alvorio.dailyhoroscope.view.prediction.adapter.ProfileAdapter;
import com.alvorio.horoscope.hindi.R;

import java.util.ArrayList;
import java.util.List;

public class UserListAll extends BaseActivity {

    public static ArrayList profiles;
    /**
     * CONTEXT extra of the launching intent, passed on to the add screen; value 1005 makes the
     * load task open the add screen when the adapter reports one item.
     */
    public static int launchContext;
    public static RecyclerView cardList;
    public static ProfileAdapter profileAdapter;
    /**
     * Taken from the "from" extra; "confirm" and "googleSync" change where back navigation and
     * results lead.
     */
    public String src = "";
    /**
     * Taken from the category_id extra; any non-empty value sends back navigation to the launcher.
     */
    public String category = "";
    public final FirebaseTracker tracker = new FirebaseTracker();

    /**
     * If the index is past the end of the list, removal is retried at index - 1, down to index 0.
     */
    public static void removeProfileAt(int index) {
        // With three profiles and index 5, removals at 5, 4 and 3 throw and the one at 2 succeeds.
        // Any other exception, or a failure at index 0, ends the attempts silently.
        try {
            profiles.remove(index);
            profileAdapter.notifyDataSetChanged();
            profileAdapter.notifyItemRemoved(index + 1);
            profileAdapter.notifyItemRangeChanged(index + 1, profiles.size());
        } catch (Exception e) {
            if (e instanceof IndexOutOfBoundsException && index > 0) {
                removeProfileAt(index - 1);
            }
        }
    }

    public void openAddProfile() {
        Intent intent = new Intent(UserListAll.this, UserAddActivity.class);
        intent.putExtra("CONTEXT", launchContext);
        intent.putExtra("from", "ADD");
        intent.putExtra("PICK_PROFILE", 1005);
        // finish() follows at once, so the add screen takes this screen's place.
        startActivityForResult(intent, 1005);
        finish();
        overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
        MoEngageEventTracker.setProfileTracking(getApplicationContext(), getLocalClassName(), UserAddActivity.class.getCanonicalName());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful result whose CONTEXT extra is 1005 is passed on as RESULT_OK to whatever
        // started this screen.
        if (resultCode == RESULT_OK && data.getIntExtra("CONTEXT", 0) == 1005) {
            setResult(RESULT_OK);
        }
        // In the confirm flow the confirm screen opens again; otherwise this screen closes for
        // every request code except 1005.
        if (src.equals("confirm")) {
            startActivity(new Intent(this, ConfirmProfileActivity.class));
        } else if (requestCode != 1005) {
            finish();
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // Routing goes in a fixed order: the launcher for a category launch, a Google sync launch
        // or the task's last screen; then the confirm screen; then a launcher restart after the
        // default profile was edited; otherwise the screen just closes.
        if (!category.equals("") || (src != null && src.equals("googleSync")) || isTaskRoot()) {
            startActivity(new Intent(this, LauncherActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            finish();
            overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
            return;
        }

        if (src != null && src.equals("confirm")) {
            startActivity(new Intent(this, ConfirmProfileActivity.class));
            overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
            return;
        }

        // The edit flag is consumed here, so the next back press takes a later path. Saved dates
        // are cleared, and the launcher restarts with isApiCallNeeded set, unless
        // profileSwitchConsultancy was set; in that case only that flag is removed.
        if (SharedPreferenceMethods.getBoolean(this, "isEditedDefaultProfile")) {
            SharedPreferenceMethods.removeBoolean(this, "isEditedDefaultProfile");
            StaticMethods.removeDatesSaved(this, false);
            if (!SharedPreferenceMethods.getBoolean(this, "profileSwitchConsultancy")) {
                SharedPreferenceMethods.setBoolean(UserListAll.this, "isApiCallNeeded", true);
                startActivity(new Intent(this, LauncherActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            } else {
                SharedPreferenceMethods.removeBoolean(this, "profileSwitchConsultancy");
            }
            finish();
            overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
            return;
        }

        finish();
        overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_list);
        // onPostExecute attaches the adapter only while this flag stays true.
        MyApplication.initialized = true;

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(R.string.user_profiles));
        }

        toolbar.setNavigationIcon(R.drawable.backarrow);

        profiles = new ArrayList<>();
        cardList = findViewById(R.id.cardList);
        cardList.setHasFixedSize(true);
        cardList.setLayoutManager(new GridLayoutManager(this, 1));

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        cardList.setLayoutManager(layoutManager);

        // launchContext, src and category are read after the task starts; onPostExecute still sees
        // them because it runs on the main thread after onCreate returns.
        new LoadProfilesTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        toolbar.setNavigationOnClickListener(new BackClickListener(this));

        launchContext = getIntent().getIntExtra("CONTEXT", 0);

        findViewById(R.id.fab).setOnClickListener(new AddProfileClickListener(this));

        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.containsKey("from")) {
            src = extras.getString("from");
        }

        // category keeps its empty default when the extra is present but null.
        if (extras != null && getIntent().hasExtra("category_id")) {
            if (extras.getString("category_id") != null) {
                category = extras.getString("category_id");
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cleared while paused, so a load that finishes in the background does not attach the
        // adapter.
        MyApplication.initialized = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        MyApplication.initialized = true;
        String[] extras = {"none", "scr_my_profiles"};
        // Logs a visit to the profile list each time the screen comes to the front.
        tracker.track(this, FirebaseTracker.MCA_VISIT, extras);
    }

    public final class LoadProfilesTask extends AsyncTask<Void, Void, List> {
        /**
         * Activity reference that NoUserToastRunnable uses for its toast.
         */
        final UserListAll outer = UserListAll.this;

        @Override
        public List doInBackground(Void... params) {
            // Replaces the static profiles list with the database result on the worker thread.
            profiles = DailyHoroscopeDatabase.getInstance(UserListAll.this).getAllUsers();
            MoEngageEventTracker.setUserAttributeProfileCount(getApplicationContext(), profiles.size());
            // Only an empty result gets here, so the debug event's count text is always "0"; the
            // toast is posted to the main thread.
            if (profiles.size() < 1) {
                runOnUiThread(new NoUserToastRunnable(LoadProfilesTask.this));
                String message = "" + profiles.size();
                String[] extras = {"error", "scr_my_profiles", "profile", message};
                tracker.track(UserListAll.this, FirebaseTracker.MCA_DEBUG, extras);
            }
            return profiles;
        }

        @Override
        public void onPostExecute(List userList) {
            super.onPostExecute(userList);
            try {
                // Skips attaching when the activity is destroyed or paused; the loaded list then
                // stays only in profiles.
                if (isDestroyed() || !MyApplication.initialized) {
                    return;
                }
                profileAdapter = new ProfileAdapter(UserListAll.this, userList);
                cardList.setAdapter(profileAdapter);
                // Picking a profile when there is none goes straight on to adding one.
                if (launchContext == 1005 && profileAdapter.getItemCount() == 1)
                    openAddProfile();
            } catch (Exception e) {
                // failures while attaching the adapter are ignored
            }
        }
    }
    /** The profiles of the older profile table (DatabaseHandler), as the older add-profile screen reads them. */
    public static java.util.List<com.alvorio.dailyhoroscope.profile.UserProfile> users;
}
