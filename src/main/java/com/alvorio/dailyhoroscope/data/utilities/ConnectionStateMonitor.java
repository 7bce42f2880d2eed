/*
 * Tracks cellular and Wi-Fi networks through a ConnectivityManager callback and copies their state
 * into the shared observable internet-connection flag in ObservableDelegateHolder. enable must run
 * first to register the callback. It also reads the flag once and, if the flag is already true,
 * hides the snackbars at once. onAvailable records the network, sets the flag and hides the
 * snackbars. onLost clears the flag only when no recorded network remains.
 */
package com.alvorio.dailyhoroscope.data.utilities;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;

import com.alvorio.dailyhoroscope.presenter.StaticMethods;
import com.alvorio.dailyhoroscope.view.prediction.activity.BaseActivity;
import com.google.android.material.snackbar.Snackbar;

import kotlin.properties.ObservableProperty;
import kotlin.reflect.KProperty;

import java.util.HashSet;
import java.util.Set;

public class ConnectionStateMonitor extends ConnectivityManager.NetworkCallback {
    /**
     * Adding two transport types lets a network with either cellular or Wi-Fi transport match the
     * request.
     */
    private final NetworkRequest networkRequest = new NetworkRequest.Builder().
            addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR).addTransportType(NetworkCapabilities.TRANSPORT_WIFI).build();

    /**
     * A set, so a network reported available twice is held once and the flag drops only when the
     * last one is lost.
     */
    private final Set<Network> availableNetworks = new HashSet<>();

    public void enable(Context context) {
        // Any exception from registering or from reading the flag is printed and swallowed, so
        // enable never throws.
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            connectivityManager.registerNetworkCallback(networkRequest, this);

            // Current value of the observable internet-connection flag
            ObservableProperty internetConnect = ObservableDelegateHolder.internetConnectDelegate;
            // The flag is read through its Kotlin delegate with a null receiver, using the first
            // delegated property as the KProperty.
            KProperty<Object> property = ObservableDelegateHolder.delegatedProperties[0];
            if ((Boolean) internetConnect.getValue(null, property)) {
                BaseActivity.hideSnackbar();

                if (StaticMethods.snackbarStaticView != null && StaticMethods.snackbarStaticView.isShown()) {
                    StaticMethods.snackbarStaticView.dismiss();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAvailable(Network network) {
        availableNetworks.add(network);
        ObservableDelegateHolder.setInternetConnect(true);
        BaseActivity.hideSnackbar();

        if (StaticMethods.snackbarStaticView != null && StaticMethods.snackbarStaticView.isShown()) {
            StaticMethods.snackbarStaticView.dismiss();
        }
    }

    /**
     * Losing the last matching network only clears the connection flag; showing the offline state is handled
     * elsewhere.
     */
    @Override
    public void onLost(Network network) {
        // Removing a network that was never recorded changes nothing, but the flag is still
        // cleared if the set is then empty.
        availableNetworks.remove(network);
        if (availableNetworks.isEmpty()) {
            ObservableDelegateHolder.setInternetConnect(false);
        }
    }
}
