/*
 * Sign-in click handler for the launcher's navigation drawer. It closes the drawer and sets the
 * launcher's feature key to the drawer sign-in value, then builds a dialog from the sign-in
 * layout. The dialog's sign-in button gets a utils ActionClickListener built with 0, the launcher
 * and the dialog.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import com.alvorio.dailyhoroscope.databinding.DrawerNavigationBinding;
import com.alvorio.dailyhoroscope.phaseII.utils.ActionClickListener;
import com.alvorio.horoscope.hindi.R;

public final class SignInClickListener implements View.OnClickListener {
    /**
     * Declared broadly as a KeyEvent.Callback, but onClick casts it, so it must be a
     * LauncherActivity.
     */
    public final KeyEvent.Callback activity;

    public SignInClickListener(KeyEvent.Callback activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        LauncherActivity launcher = (LauncherActivity) activity;
        DrawerNavigationBinding binding = launcher.binding;
        binding.drawerLayout.closeDrawers();
        // Set before the dialog is shown, so the key is already in place by the time the dialog's
        // button can be tapped.
        launcher.astroFeatureKey = "NAVIGATION_DRAWER_SIGNIN";
        Dialog dialog = new Dialog(launcher);
        Button button = (Button) PlatformInfoRegistrar.setupDialogView(0, dialog.getWindow(), dialog,
                R.layout.google_link_dialog, R.id.btnsignin);
        // Clearing the transformation method shows the button label as written instead of the
        // default all-caps form.
        button.setTransformationMethod(null);
        button.setOnClickListener(new ActionClickListener(0, launcher, dialog));
        dialog.show();
    }
}
