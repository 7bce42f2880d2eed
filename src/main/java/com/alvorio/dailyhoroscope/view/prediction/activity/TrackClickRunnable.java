/*
 * Sends the events for a language-row click, run on a background thread by
 * LanguageItemClickListener: a FirebaseTracker click event and a MoEngageEventTracker
 * sample-download action, both carrying the activity's sku and the row's shown name.
 */
package com.alvorio.dailyhoroscope.view.prediction.activity;

import com.alvorio.dailyhoroscope.view.helper.FirebaseTracker;
import com.alvorio.dailyhoroscope.view.helper.MoEngageEventTracker;

public final class TrackClickRunnable implements Runnable {
    public final LanguageItemClickListener listener;

    public TrackClickRunnable(LanguageItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.viewHolder.outerAdapter().outerActivity().tracker.track(
                listener.viewHolder.outerAdapter().context, FirebaseTracker.MCA_CLICK,
                new String[]{"download_sample", "scr_select_language", listener.viewHolder.outerAdapter().outerActivity().sku,
                        listener.viewHolder.languageName.getText().toString()});
        // The action label is Download Sample plus the name, e.g. Download Sample English.
        MoEngageEventTracker.setDownloadSampleActions(listener.viewHolder.outerAdapter().context,
                listener.viewHolder.outerAdapter().outerActivity().sku,
                "Download Sample " + listener.viewHolder.languageName.getText().toString());
    }
}
