/*
 * Opens AddOnProducts when the offer bell is clicked, replacing the default transition with the
 * app's open and close animations.
 */
package com.alvorio.dailyhoroscope;

import android.content.Intent;
import android.view.View;

import com.alvorio.dailyhoroscope.Activity.AddOnProducts;
import com.alvorio.horoscope.hindi.R;

/**
 * The offer bell: opens the premium products, which also clear the notification count.
 */
public final class OfferClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public OfferClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, AddOnProducts.class));
        // This has to follow startActivity directly to apply to that transition.
        activity.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
    }
}
