/*
 * Opens the AstrologerDetails screen for a tapped astrologer card and records the tap. onClick
 * reads the adapter's list, context and tracker fields and copies the model at the stored
 * position, field by field, into a new AstrologerModel sent as the "astro-list" extra. It then
 * starts the activity, reports the click through FirebaseTracker and passes the astrologer name to
 * MoEngageEventTracker.
 */
package com.alvorio.dailyhoroscope.view.consultancy.adapters;

import android.content.Intent;
import android.view.View;

import com.alvorio.dailyhoroscope.view.consultancy.activity.AstrologerDetails;
import com.alvorio.dailyhoroscope.view.consultancy.model.AstrologerModel;
import com.alvorio.dailyhoroscope.view.helper.FirebaseTracker;
import com.alvorio.dailyhoroscope.view.helper.MoEngageEventTracker;

public final class AstrologerClickListener implements View.OnClickListener {
    public final AstrologerAdapter adapter;
    /**
     * Position as of the bind that created this listener; onClick reads the list at this index on
     * each tap, so the list must still hold it.
     */
    public final int position;

    public AstrologerClickListener(AstrologerAdapter astrologerAdapter, int i) {
        this.adapter = astrologerAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        AstrologerAdapter astrologerAdapter = this.adapter;
        Intent intent = new Intent(astrologerAdapter.context, AstrologerDetails.class);
        // Builds a fresh model from all 16 getters of the item rather than passing the list
        // element itself; the argument order must match AstrologerModel's constructor parameters.
        intent.putExtra("astro-list", new AstrologerModel(astrologerAdapter.astrologers.get(this.position).getAstrologer_version_code(), astrologerAdapter.astrologers.get(this.position).getAstrologer_id(), astrologerAdapter.astrologers.get(this.position).getAstrologer_status(), astrologerAdapter.astrologers.get(this.position).getAstrologer_name(), astrologerAdapter.astrologers.get(this.position).getAstrologer_description(), astrologerAdapter.astrologers.get(this.position).getAstrologer_image(), astrologerAdapter.astrologers.get(this.position).getAstrologer_detail_description(), astrologerAdapter.astrologers.get(this.position).getAstrologer_expertise(), astrologerAdapter.astrologers.get(this.position).getAstrologer_education(), astrologerAdapter.astrologers.get(this.position).getAstrologer_achievement(), astrologerAdapter.astrologers.get(this.position).getAstrologer_language(), astrologerAdapter.astrologers.get(this.position).getAstrologer_service(), astrologerAdapter.astrologers.get(this.position).getAstrologer_category(), astrologerAdapter.astrologers.get(this.position).getAstrologer_area(), astrologerAdapter.astrologers.get(this.position).getAstrologer_experience(), astrologerAdapter.astrologers.get(this.position).getAstrologer_consultation_type()));
        astrologerAdapter.context.startActivity(intent);
        // The event values passed to track along with the MCA_CLICK constant, in this order.
        String[] strArr = new String[2];
        strArr[0] = "select_astrologer";
        strArr[1] = "tab_consultancy";
        astrologerAdapter.tracker.track(astrologerAdapter.context, FirebaseTracker.MCA_CLICK, strArr);
        // The name is read from the list again at the same position, after the activity has been
        // started.
        MoEngageEventTracker.setAstrologer(astrologerAdapter.context, astrologerAdapter.astrologers.get(this.position).getAstrologer_name());
    }
}
