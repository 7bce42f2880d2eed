/*
 * A BroadcastReceiver subclass with a single onReceive override; it keeps no state.
 */
package com.alvorio.dailyhoroscope.utilities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class CustomTabsActionBoardcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }
}
