/*
 * Applies the saved locale to every subclass and keeps one shared no-network snackbar anchored to
 * the current screen's toolbar. It also wires the cart toolbar menu and can show a blocking update
 * dialog. The locale is set in attachBaseContext before anything else runs and is applied again on
 * configuration changes. applyOverrideConfiguration copies the base context's configuration so
 * that locale survives, and keeps only the requested uiMode. onResume rebuilds the static snackbar
 * for the activity coming to the front, so the static hide and show methods act on whichever
 * activity resumed last.
 */
package com.alvorio.dailyhoroscope.view.prediction.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.alvorio.dailyhoroscope.phaseII.views.activity.CartActivity;
import com.alvorio.dailyhoroscope.presenter.StaticMethods;
import com.alvorio.dailyhoroscope.service.LocaleManager;
import com.alvorio.dailyhoroscope.view.helper.FirebaseTracker;
import com.alvorio.horoscope.hindi.R;
import com.google.android.material.snackbar.Snackbar;

import org.json.JSONObject;

public class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Static and replaced on every attachBaseContext, so it holds the manager of the most recently
     * attached activity.
     */
    public static LocaleManager localeManager;
    private static final int CANCELLABLE = 1;
    private static final int NONCANCELLABLE = 2;
    /**
     * Static and shared by all activities; it is created only in onResume, and only when a toolbar
     * is found.
     */
    static Snackbar snackbar;
    /**
     * Toolbar of the last resumed activity; both static helpers do nothing while this is null.
     */
    private static View snackBarAnchor;
    private SharedPreferences preferences;

    /**
     * Dismisses the shared snackbar only when both an anchor and a snackbar exist.
     */
    public static void hideSnackbar() {
        if (null != snackBarAnchor) {
            if (null != snackbar) {
                snackbar.dismiss();
            }
        }
    }

    /**
     * Shows the snackbar only when the anchor's context reports no network. It checks the anchor
     * but not snackbar, so it relies on onResume having built snackbar whenever it set the anchor.
     */
    public static void showSnackbar() {
        if (null != snackBarAnchor) {
            if (!StaticMethods.isNetworkAvailable(snackBarAnchor.getContext())) {
                snackbar.show();
            }
        }
    }
    /**
     * Dialog
     */
    AlertDialog dialog;
    String snackBarTitle;
    String snackBarButtonText;

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        // Keeps only uiMode from the requested override and takes everything else from the base
        // context, which already carries the locale from attachBaseContext. For example, a
        // dark-mode override keeps its night bits but gets the app's locale rather than the system
        // one.
        if (overrideConfiguration != null) {
            int uiMode = overrideConfiguration.uiMode;
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    public void attachBaseContext(Context base) {
        // Wraps the incoming context with the saved locale before the superclass attaches it, so
        // resources loaded later come out in that language.
        localeManager = new LocaleManager(base);
        super.attachBaseContext(localeManager.setLocale(base));
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onConfigurationChanged(Configuration overrideConfiguration) {
        super.onConfigurationChanged(overrideConfiguration);
        // Errors while setting the locale again are swallowed, so a configuration change never
        // crashes the activity.
        try {
            if (null != localeManager)
                localeManager.setLocale(this);
        } catch (Exception ignored) {
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Every subclass shows the cart menu unless it overrides this method.
        getMenuInflater().inflate(R.menu.activity_cart_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(android.view.MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_cart) {
            // Logs the click to analytics before the cart screen opens.
            String[] track = new String[]{"toolBar", "lock_icon_click"};
            new FirebaseTracker().track(this, FirebaseTracker.MCA_CLICK, track);
            startActivity(new Intent(this, CartActivity.class));
            overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Assigned again on each resume, so the static snackbar belongs to the activity now in
            // front. A screen without a toolbar sets the anchor to null, and the static helpers
            // then do nothing.
            snackBarAnchor = findViewById(R.id.toolbar);
            snackBarTitle = getResources().getString(R.string.snackbar_text);
            snackBarButtonText = getResources().getString(R.string.ok);
            if (snackBarAnchor != null) {
                // LENGTH_INDEFINITE keeps it on screen until hideSnackbar or its action button
                // dismisses it.
                snackbar = Snackbar.make(findViewById(R.id.toolbar), snackBarTitle, Snackbar.LENGTH_INDEFINITE);
                snackbar.setAction(snackBarButtonText, new SnackbarActionListener());
                snackbar.addCallback(new SnackbarCallback());
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Clears the bundle after the superclass has filled it, so no saved view or fragment state
        // comes back when the activity is recreated.
        outState.clear();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
    }

    /**
     * Shows the dialog only while the InAppSettings flag isAppUpdateShown is false; this method
     * reads the flag but never sets it. responseJson must hold message, title, positive_text and
     * negative_text strings. A missing key or bad JSON is caught and printed, and then no dialog
     * appears.
     */
    public void showForceUpdateDialog(String responseJson) {
        if (!getSharedPreferences("InAppSettings", Context.MODE_PRIVATE).getBoolean("isAppUpdateShown", false)) {
            try {
                JSONObject response = new JSONObject(responseJson);
                String message = response.getString("message");
                String title = response.getString("title");
                String positiveText = response.getString("positive_text");
                String negativeText = response.getString("negative_text");

                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(title);
                builder.setIcon(R.mipmap.ic_launcher_round);
                builder.setMessage(message);
                // The positive button opens this app's store page. The negative button closes
                // every activity in the task.
                builder.setPositiveButton(positiveText, (dialog1, which) -> {
                    dialog1.dismiss();
                    String appPackageName = getPackageName();
                    redirectStore("https://play.google.com/store/apps/details?id=" + appPackageName);
                });
                builder.setNegativeButton(negativeText, (dialog2, which) -> {
                    dialog2.dismiss();
                    finishAffinity();
                    finish();
                });
                dialog = builder.create();
                // Neither the back button nor a tap outside closes the dialog; only its two
                // buttons do.
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
                // Showing a dialog on a destroyed or finishing activity throws, so the dialog is
                // skipped in that case.
                if (!isDestroyed() && !isFinishing()) {
                    if (!dialog.isShowing()) {
                        dialog.show();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void redirectStore(String updateUrl) {
        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(updateUrl));
        // NEW_TASK starts the store page as a task of its own.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
