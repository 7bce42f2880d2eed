/*
 * Receives the server's answer to a request that deletes one profile. Both callbacks first close
 * the adapter's progress dialog. A JSON reply with status "0" counts as success: it shows a toast,
 * deletes the user's row from User_table, and removes the entry at the same position through
 * UserListAll. If the deleted profile was the default, the code also sets refresh flags, clears
 * saved dates, makes another profile the default, resets notifications and restarts UserListAll in
 * a new task. A tracking event is sent whenever a reply arrives, even a null one; a network error
 * only shows a toast.
 */
package com.alvorio.dailyhoroscope.view.prediction.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.VolleyError;
import com.alvorio.dailyhoroscope.data.database.DailyHoroscopeDatabase;
import com.alvorio.dailyhoroscope.data.network.VolleyDataListener;
import com.alvorio.dailyhoroscope.data.preference.SharedPreferenceMethods;
import com.alvorio.dailyhoroscope.model.UserVarients;
import com.alvorio.dailyhoroscope.presenter.StaticMethods;
import com.alvorio.dailyhoroscope.view.helper.FirebaseTracker;
import com.alvorio.dailyhoroscope.view.prediction.useractivity.UserListAll;
import com.alvorio.horoscope.hindi.R;

import org.json.JSONException;
import org.json.JSONObject;

public final class ProfileDeleteListener implements VolleyDataListener{
    /**
     * Index of the profile in adapter.profiles at the time the delete was requested; it picks the
     * new default and the entry removed from UserListAll.
     */
    public final int position;
    public final ProfileAdapter adapter;
    public final long userId;
    public ProfileDeleteListener(ProfileAdapter adapter, long userId, int position) {
        this.adapter= adapter;
        this.userId = userId;
        this.position = position;
    }

    @Override
    public void OnServerDataCompleted(String serviceData) {
        try {
            // Dismissing a dialog whose window is already gone can throw, so any exception is
            // ignored and the reply is still handled.
            Dialog dialog = adapter.progressDialog;
            if (dialog != null && dialog.isShowing()) {
                adapter.progressDialog.dismiss();
            }
        } catch (Exception e) {
        }
        Context ctx = adapter.context;
        // A null reply skips every local change but still reaches the tracking call below.
        if (serviceData != null) {

            try {
                JSONObject jsonObject = new JSONObject(serviceData);
                String status = jsonObject.getString("status");

                // Any status other than the string "0" counts as failure. A reply with no status
                // key throws JSONException and shows the same failure toast.
                if (!status.equals("0")) {
                    Toast.makeText(ctx, ctx.getResources().getString(R.string.profile_delete_failed),
                            Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(ctx, ctx.getResources().getString(R.string.profile_delete_success),
                            Toast.LENGTH_SHORT).show();
                    //delete user locally also
                    SQLiteOpenHelper db = DailyHoroscopeDatabase.getInstance(ctx);
                    // Read before the row is deleted and compared below to decide whether the
                    // deleted profile was the default.
                    long defaultUserId = StaticMethods.getDefaultUser(ctx).getUserId();
                    SQLiteDatabase database = db.getWritableDatabase();
                    // endTransaction commits because setTransactionSuccessful was called first;
                    // the transaction covers only this one delete.
                    database.beginTransaction();
                    database.delete("User_table", "userId = ?", new String[]{String.valueOf(userId)});
                    database.setTransactionSuccessful();
                    database.endTransaction();
                    if (userId == defaultUserId) {
                        SharedPreferenceMethods.setBoolean(ctx, "isEditedDefaultProfile", true);
                        SharedPreferenceMethods.setBoolean(ctx, "shouldRefreshHoroscope", true);
                        SharedPreferenceMethods.setBoolean(ctx, "shouldRefreshCareer", true);
                        SharedPreferenceMethods.setBoolean(ctx, "shouldRefreshWealth", true);
                        StaticMethods.removeDatesSaved(ctx, false);
                        // The new default is the neighbouring entry: deleting index 0 picks index
                        // 1, any other index picks 0, so deleting index 3 makes index 0 the
                        // default. adapter.profiles still contains the deleted entry here, so
                        // deleting index 0 needs at least two profiles in the list.
                        int anotherPosition = position==0 ? 1 : 0;
                        StaticMethods.setAsDefaultProfile(ctx, adapter.profiles.get(anotherPosition));
                        UserVarients.resetNotifications(ctx);
                        Intent intent = new Intent(ctx, UserListAll.class);
                        // NEW_TASK together with CLEAR_TASK clears the current task, so
                        // UserListAll starts as its only activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        // ctx is cast to AppCompatActivity so the current screen can be finished;
                        // this path needs the adapter's context to be that activity.
                        ctx.startActivity(intent);
                        ((AppCompatActivity) ctx).finish();
                        ((AppCompatActivity) ctx).overridePendingTransition(
                                R.anim.activity_open_scale,R.anim.activity_close_translate);
                    }

                    // Runs for every successful delete, including after the restart has been
                    // requested on the default path.
                    UserListAll.removeProfileAt(position);

                }
            } catch (JSONException e) {
                Toast.makeText(ctx, ctx.getResources().getString(R.string.profile_delete_failed),
                        Toast.LENGTH_SHORT).show();
            }
        }

        // Sent after every reply, whatever its status or parse result.
        String[] params = {"profile", "scr_my_profiles", "none", "delete"};
        adapter.tracker.track(adapter.context, FirebaseTracker.MCA_SET, params);

    }

    @Override
    public void OnErrorReturned(VolleyError error) {
        try {
            Dialog dialog = adapter.progressDialog;
            if (dialog != null && dialog.isShowing()) {
                adapter.progressDialog.dismiss();
            }
        } catch (Exception e) {
        }
        // Any Volley error, including a timeout, leads here and only shows this fixed message.
        Toast.makeText(adapter.context, "Couldn't delete profile. Please try again", Toast.LENGTH_SHORT).show();
    }
}
