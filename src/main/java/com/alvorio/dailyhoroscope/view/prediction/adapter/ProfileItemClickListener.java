/*
 * Handles a tap on a profile row in the couples-matching picker sheet. In mode 0 it loads the
 * tapped user from the fragment's database as the self profile, calls restoreFromPendingOrder and
 * stores the row position as profileIndex. Any other mode loads the partner profile, refreshes the
 * partner view and stores in partnerIndex the matching index in userProfiles. The sheet is
 * dismissed in both cases.
 */
package com.alvorio.dailyhoroscope.view.prediction.adapter;

import android.view.View;

import com.alvorio.dailyhoroscope.view.prediction.fragment.CouplesMatchingFragment;

public final class ProfileItemClickListener implements View.OnClickListener {
    public final int position;
    public final UserProfileAdapter adapter;

    public ProfileItemClickListener(UserProfileAdapter adapter, int position) {
        this.position = position;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // The mode is fixed per adapter, so one sheet picks only one side.
        if(adapter.mode == 0) {
            adapter.fragment.selfProfile = adapter.fragment.database.getUser(adapter.profiles.get(position).getUserId());
            adapter.fragment.restoreFromPendingOrder();
            CouplesMatchingFragment.profileIndex = String.valueOf(position);
        } else{
            adapter.fragment.partnerProfile = adapter.fragment.database.getUser(adapter.profiles.get(position).getUserId());
            adapter.fragment.updatePartnerView();
            // Searches userProfiles by userId; the first match wins, and when no id matches,
            // partnerIndex keeps its earlier value.
            for (int j = 0; j < CouplesMatchingFragment.userProfiles.size(); j++) {
                if (CouplesMatchingFragment.userProfiles.get(j).getUserId() == adapter.profiles.get(position).getUserId()) {
                    CouplesMatchingFragment.partnerIndex = String.valueOf(j);
                    break;
                }
            }
        }
        adapter.dialog.dismiss();
    }
}
