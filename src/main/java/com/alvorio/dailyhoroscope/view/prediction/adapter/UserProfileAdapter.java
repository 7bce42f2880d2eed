/*
 * Lists profiles by name in the bottom sheet CouplesMatchingFragment uses to pick either the
 * user's own profile or a partner. Each bind attaches a new ProfileItemClickListener holding this
 * adapter and the row position. The listener reads profiles, fragment, dialog and mode from this
 * adapter, updates the fragment and closes the sheet. Mode 0 picks the self profile; any other
 * value picks the partner.
 */
package com.alvorio.dailyhoroscope.view.prediction.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvorio.dailyhoroscope.model.UserVarients;
import com.alvorio.dailyhoroscope.view.prediction.fragment.CouplesMatchingFragment;
import com.alvorio.horoscope.hindi.R;

import java.util.List;

public final class UserProfileAdapter extends RecyclerView.Adapter {
    /**
     * Kept by reference; the position given to each listener indexes into this list when the row
     * is tapped.
     */
    public final List<UserVarients> profiles;
    public final CouplesMatchingFragment fragment;
    /**
     * The sheet that shows this list; the click listener dismisses it after a pick.
     */
    public final com.google.android.material.bottomsheet.BottomSheetDialog dialog;
    /**
     * 0 sets the self profile; any other value sets the partner profile.
     */
    public final int mode;

    public UserProfileAdapter(List<UserVarients> profiles, CouplesMatchingFragment fragment,
                              com.google.android.material.bottomsheet.BottomSheetDialog dialog, int mode){
        this.profiles = profiles;
        this.fragment = fragment;
        this.dialog = dialog;
        this.mode = mode;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.profile_single, parent, false);

        return new UserProfileHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((UserProfileHolder)holder).profileName.setText(profiles.get(position).getUserName());

        // A new listener is attached on each bind so a recycled row always reports the position it
        // currently shows.
        ProfileItemClickListener listener = new ProfileItemClickListener(this, position);
        ((UserProfileHolder)holder).profileLayout.setOnClickListener(listener);

    }

    @Override
    public int getItemCount() {
        return profiles.size();
    }

    /**
     * Looks up the clickable layout and the name view once per inflated row so binds can reuse
     * them.
     */
    public final class UserProfileHolder extends RecyclerView.ViewHolder {
        public final LinearLayout profileLayout;
        public final TextView profileName;
        public UserProfileHolder(View itemView) {
            super(itemView);
            profileLayout = itemView.findViewById(R.id.profilelayout);
            profileName = itemView.findViewById(R.id.profilename);
        }
    }
}
