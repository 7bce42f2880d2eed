/*
 * The field holds either a HoroscopeSubView or a MatchMakingResult, because only those two
 * constructors exist. onClick tells them apart with instanceof to pick a fixed sku and to read the
 * request id from the matching field.
 */
package com.alvorio.dailyhoroscope.Activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * Buy the full report behind a preview: goes on to its report language choice, with the request
 * the preview came from.
 */
public final class BuyNowClickListener implements View.OnClickListener {
    public final Activity activity;

    public BuyNowClickListener(HoroscopeSubView activity) {
        this.activity = activity;
    }

    public BuyNowClickListener(MatchMakingResult activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, LanguageList.class);
        if (activity instanceof HoroscopeSubView) {
            intent.putExtra("sku", "in_depth_horoscope_report.749");
            intent.putExtra("reqid", ((HoroscopeSubView) activity).reqId);
        } else {
            intent.putExtra("sku", "horoscope_matching_report");
            intent.putExtra("reqid", ((MatchMakingResult) activity).requestId);
        }
        activity.startActivity(intent);
    }
}
