/*
 * Handles a tap on a language row: calls openReport with that row's holder, then sends the click
 * analytics on a new thread.
 */
package com.alvorio.dailyhoroscope.view.prediction.activity;

import android.view.View;

/*Setting onClickListener for each itemview of RecyclerView*/
public final class LanguageItemClickListener implements View.OnClickListener {
    public final DownloadSampleActivity.LanguageAdapter.LanguageViewHolder viewHolder;

    public LanguageItemClickListener(DownloadSampleActivity.LanguageAdapter.LanguageViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public void onClick(View v) {
        try {
            // For example, English gives ENG; a name shorter than three letters throws here, so
            // neither openReport nor the tracking runs.
            DownloadSampleActivity.LanguageAdapter.LanguageViewHolder.openReport(viewHolder, viewHolder.languageCode,
                    viewHolder.languageName.getText().toString().toUpperCase().substring(0, 3));
            // The event is sent on a separate thread.
            new Thread(new TrackClickRunnable(this)).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
