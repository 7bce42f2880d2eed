/*
 * Every derived screen records itself in a static field while resumed and checks the network on
 * each resume. This way the offline bar and the static messages act on the screen in front.
 * NetworkCheckerService and purchase code reach that screen only through the static methods, and
 * the dialog's login button starts GoogleLogin through the nested listener.
 */
package com.alvorio.dailyhoroscope.Activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.alvorio.dailyhoroscope.helper.AppUtils;
import com.alvorio.horoscope.hindi.R;
import com.google.android.material.snackbar.Snackbar;

/**
 * Base of the first-generation screens: a bar while the network is down, taken away when
 * NetworkCheckerService sees it back, and the prompt to log in that opens GoogleLogin; the
 * toolbar helpers and the empty click handler the screens build on.
 */
public class BaseActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Shared by all screens. It is null once dismissed, so a second notifyNetworkConnected does
     * nothing.
     */
    static Snackbar offlineBar;
    /**
     * The screen in front, for the static messages.
     */
    static BaseActivity current;

    /**
     * Called by NetworkCheckerService once the network is back.
     */
    public static void notifyNetworkConnected() {
        if (offlineBar != null) {
            offlineBar.dismiss();
            offlineBar = null;
        }
    }

    /**
     * A purchase needs the network: says so on the screen in front.
     */
    public static void showPremiumRequired() {
        // current is null between one screen's onPause and the next one's onResume, and while the
        // app is in the background; the message is then dropped.
        if (current != null) {
            Toast.makeText(current, R.string.network_error, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        current = this;
        // Offline shows an indefinite bar over the content view; online dismisses any bar left
        // from an earlier screen.
        if (!AppUtils.isNetworkAvailable(this)) {
            View content = findViewById(android.R.id.content);
            offlineBar = Snackbar.make(content, getString(R.string.network_error), Snackbar.LENGTH_INDEFINITE);
            offlineBar.show();
        } else {
            notifyNetworkConnected();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The reference is cleared only if no other screen has replaced it meanwhile, so a late
        // pause can't wipe out the new front screen.
        if (current == this) {
            current = null;
        }
    }

    /**
     * Empty default, so subclasses can pass this as a click listener and override it only where
     * needed.
     */
    @Override
    public void onClick(View view) {
    }

    public ActionBar getSupportActionBarCompat() {
        return getSupportActionBar();
    }

    /**
     * Both accessors return the same support action bar, which is null until setupToolbar or the
     * theme provides one.
     */
    public ActionBar getToolbarActionBar() {
        return getSupportActionBar();
    }

    public void setupToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    public void showLoginRequired() {
        // The cancel button has no listener and only closes the dialog.
        new AlertDialog.Builder(this)
                .setMessage(R.string.sign_in_message)
                .setPositiveButton(R.string.login, new LoginClickListener(this))
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    static final class LoginClickListener implements DialogInterface.OnClickListener {
        final BaseActivity activity;

        LoginClickListener(BaseActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            activity.startActivity(new Intent(activity, GoogleLogin.class));
        }
    }
}
