// Stand-in for PayU CheckoutPro UI's connectivity receivers: the offline message goes when the network is back.
package com.payu.ui.model.managers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.payu.ui.model.utils.DialogHolder;

public final class NetworkManager {
    public static ConnectivityReceiver receiver;
    public static ConnectivityReceiver connectivityReceiver;
    public static NetworkReceiver networkReceiver;

    private NetworkManager() {
    }

    public static class ConnectivityReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (DialogHolder.isNetworkAvailable(context)) {
                DialogHolder.hideMessage();
                context.getApplicationContext().unregisterReceiver(this);
            }
        }
    }

    public static class NetworkReceiver extends ConnectivityReceiver {
    }
}
