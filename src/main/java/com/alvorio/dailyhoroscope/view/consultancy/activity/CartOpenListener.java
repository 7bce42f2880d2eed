/*
 * Opens the cart screen once a cart entry succeeds: it starts CartActivity from the held activity,
 * finishes that activity and applies custom open and close animations.
 */
package com.alvorio.dailyhoroscope.view.consultancy.activity;

import android.app.Activity;
import android.content.Intent;

import com.alvorio.dailyhoroscope.phaseII.views.activity.CartActivity;
import com.alvorio.dailyhoroscope.view.helper.CartEntryListener;
import com.alvorio.horoscope.hindi.R;

public final class CartOpenListener implements CartEntryListener.ResponseListener {

    public final Activity activity;

    public CartOpenListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(String cartId) {
        activity.startActivity(new Intent(activity, CartActivity.class));
        activity.finish();
        // Called right after startActivity and finish, so these animations replace the default
        // transition between the two screens.
        activity.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
    }
}
