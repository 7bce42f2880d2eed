/*
 * A click listener whose onClick ignores the view and performs no action.
 */
package com.alvorio.dailyhoroscope.presenter;

/** No-op View click listener. */
public final class NoOpViewClickListener implements android.view.View.OnClickListener {
    @Override
    public final void onClick(android.view.View view) {
    }
}
