/*
 * The first row is an add entry, so each adapter position is one more than the profile's index in
 * profiles. Taps and long taps are wired while binding. A tap reports a picked profile or makes it
 * the default, then finishes the screen. A long tap stores the index in selectedPosition and opens
 * a yes/no dialog with DeleteConfirmListener buttons. The static helpers serve the deletion: one
 * shows a blocking progress dialog, the other sends the server request.
 */
package com.alvorio.dailyhoroscope.view.prediction.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alvorio.dailyhoroscope.data.network.VolleyClientHelper;
import com.alvorio.dailyhoroscope.model.UserProfile;
import com.alvorio.dailyhoroscope.model.UserVarients;
import com.alvorio.dailyhoroscope.presenter.StaticMethods;
import com.alvorio.dailyhoroscope.view.helper.FirebaseTracker;
import com.alvorio.dailyhoroscope.view.prediction.useractivity.UserListAll;
import com.alvorio.horoscope.hindi.R;

import java.util.HashMap;
import java.util.List;

/**
 * The list of saved profiles on the profiles screen. Row 0 adds a profile; row n + 1 is profile n:
 * a tap makes it the default profile (or, for a pick, the picked one), a long tap asks to delete it.
 */
public class ProfileAdapter extends RecyclerView.Adapter<ProfileAdapter.ProfileHolder> {
    private static final String DELETE_URL = "https://apps.astro-service.example/horo/appcontroller.php";

    public final Context context;
    public final List<UserVarients> profiles;
    public final FirebaseTracker tracker = new FirebaseTracker();
    /**
     * Replaced by every call to showDeleteProgress and held on the adapter, so code holding the
     * adapter can reach it.
     */
    public ProgressDialog progressDialog;
    /**
     * The index in profiles of the profile last asked to be deleted.
     */
    public int selectedPosition;

    public ProfileAdapter(Context context, List<UserVarients> profiles) {
        this.context = context;
        this.profiles = profiles;
    }

    /**
     * Not cancelable, so neither the back key nor an outside tap dismisses it; it stays until code
     * dismisses it.
     */
    public static void showDeleteProgress(ProfileAdapter adapter, Context context) {
        adapter.progressDialog = new ProgressDialog(context);
        adapter.progressDialog.setMessage(context.getString(R.string.please_wait));
        adapter.progressDialog.setCancelable(false);
        adapter.progressDialog.show();
    }

    /**
     * Asks the server to delete the profile at position; ProfileDeleteListener deletes it here
     * once the server has.
     */
    public static void deleteProfile(ProfileAdapter adapter, String serverId, int position, long userId) {
        HashMap<String, String> params = new HashMap<>();
        // The request type goes out as the MD5 digest of a fixed label, as in the other requests
        // of this package.
        params.put("rt", StaticMethods.md5("DELETE-USER"));
        params.put("user_id", serverId);
        params.put("index", String.valueOf(position));
        new VolleyClientHelper(new ProfileDeleteListener(adapter, userId, position)).getData(adapter.context, DELETE_URL, params);
    }

    @Override
    public ProfileHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.profile_single, parent, false);
        return new ProfileHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ProfileHolder holder, int position) {
        if (position == 0) {
            // Position 0 shows a plus sign and opens the add-profile screen, which requires
            // context to be a UserListAll.
            holder.profileName.setText("+");
            holder.itemView.setOnClickListener(view -> ((UserListAll) context).openAddProfile());
            // Cleared because holders are reused: a holder that last showed a profile would
            // otherwise keep that profile's delete prompt on the add row.
            holder.itemView.setOnLongClickListener(null);
            return;
        }
        // Shifts past the add row: adapter position 3 shows profiles.get(2).
        final int profileIndex = position - 1;
        final UserVarients profile = profiles.get(profileIndex);
        holder.profileName.setText(profile.getUserName());
        holder.itemView.setOnClickListener(view -> {
            // The launch mode is read from UserListAll's static field at tap time, not when the
            // row was bound.
            if (UserListAll.launchContext == UserVarients.PICK_PROFILE) {
                // A pick for match making goes back to its screen as the current user id
                UserProfile.setCurrentUserId(profile.getUserId());
                ((AppCompatActivity) context).setResult(AppCompatActivity.RESULT_OK);
            } else {
                // Otherwise the tapped profile becomes the default; in both branches context must
                // be an AppCompatActivity, and it is finished afterwards.
                StaticMethods.setAsDefaultProfile(context, profile);
                notifyDataSetChanged();
            }
            ((AppCompatActivity) context).finish();
        });
        holder.itemView.setOnLongClickListener(view -> {
            // Set before the dialog opens, with the profile index rather than the adapter
            // position: a long tap on position 1 stores 0.
            selectedPosition = profileIndex;
            new AlertDialog.Builder(context)
                    .setMessage(profile.getUserName())
                    .setPositiveButton(R.string.yes, new DeleteConfirmListener(this, true))
                    .setNegativeButton(R.string.no, new DeleteConfirmListener(this, false))
                    .show();
            // Returning true consumes the long tap, so no plain click follows it.
            return true;
        });
    }

    @Override
    public int getItemCount() {
        // One extra for the add row, so an empty profiles list still yields a single row.
        return profiles.size() + 1;
    }

    /**
     * Caches the row's views, looked up once for each inflated row.
     */
    public static class ProfileHolder extends RecyclerView.ViewHolder {
        public final LinearLayout profileLayout;
        public final TextView profileName;

        public ProfileHolder(View itemView) {
            super(itemView);
            profileLayout = itemView.findViewById(R.id.profilelayout);
            profileName = itemView.findViewById(R.id.profilename);
        }
    }
}
