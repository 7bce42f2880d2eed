/*
 * Plays a network loss and its return by hand. First, LauncherActivity registers a callback with
 * the shadow ConnectivityManager, and the test opens the support screen from the drawer. The test
 * then clears or restores the active network info and calls onLost or onAvailable on every
 * registered callback. BaseActivity's static snackbar is expected to show after the loss and hide
 * after the return.
 */
package com.alvorio.dailyhoroscope.view.prediction.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;

import com.alvorio.dailyhoroscope.BackendAnswers;
import com.alvorio.dailyhoroscope.phaseII.views.activity.LauncherActivity;
import com.alvorio.horoscope.hindi.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetwork;

/** The offline snackbar of the drawer's screens, as the home screen's network monitor hears the network go and come back. */
@RunWith(RobolectricTestRunner.class)
public class OfflineSnackbarTest {
    @Rule public BackendAnswers backend = new BackendAnswers();

    @Test
    public void theSnackbarShowsWhileTheNetworkIsLost() throws Exception {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).create().get();
        ShadowConnectivityManager connectivity = shadowOf((ConnectivityManager) launcher.getSystemService(Context.CONNECTIVITY_SERVICE));
        // The loss below reaches only the callbacks registered by then, so the test waits for at
        // least one.
        assertTrue(BackendAnswers.waitFor(() -> !connectivity.getNetworkCallbacks().isEmpty()));
        launcher.binding.navigationView.getMenu().performIdentifierAction(R.id.nav_support, 0);
        // Starts the screen the drawer item launched, from the intent the shadow recorded, and
        // brings it to resumed so that its snackbar is the one checked.
        Robolectric.buildActivity(GetSupportActivity.class, shadowOf(launcher).getNextStartedActivity()).setup();
        NetworkInfo online = ((ConnectivityManager) launcher.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        Network network = ShadowNetwork.newInstance(1);

        connectivity.setActiveNetworkInfo(null);
        for (ConnectivityManager.NetworkCallback callback : connectivity.getNetworkCallbacks()) callback.onLost(network);
        assertTrue(BackendAnswers.waitFor(() -> BaseActivity.snackbar.isShown()));

        connectivity.setActiveNetworkInfo(online);
        for (ConnectivityManager.NetworkCallback callback : connectivity.getNetworkCallbacks()) callback.onAvailable(network);
        assertTrue(BackendAnswers.waitFor(() -> !BaseActivity.snackbar.isShown()));
    }
}
