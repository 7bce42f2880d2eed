/*
 * Forwards every click on the attached view to AddtoCartListener.handleClick, passing the clicked
 * view along.
 */
package com.alvorio.dailyhoroscope.view.helper;

import android.view.View;

public final class CartClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View it) {
        AddtoCartListener.handleClick(it);
    }
}
