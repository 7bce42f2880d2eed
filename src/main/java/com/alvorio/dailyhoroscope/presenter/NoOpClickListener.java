/*
 * A click listener with an empty handler, so clicks on its view do nothing.
 */
package com.alvorio.dailyhoroscope.presenter;

/** No-op click listener. */
public final class NoOpClickListener implements android.view.View.OnClickListener {
    @Override
    public final void onClick(android.view.View view) {
    }
}
