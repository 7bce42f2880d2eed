/*
 * Dialog button handler that closes the dialog and sends the user to the system app-details screen
 * for this package.
 */
package com.alvorio.module.findastro.utilities;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Settings button of the call permission dialog: closes the dialog and opens this app's settings
 * page, where the phone permission can be granted.
 */
public final class CallSettingsClickListener implements DialogInterface.OnClickListener
{
	public final Activity activity;

	public CallSettingsClickListener(Activity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int which)
	{
		// cancel rather than dismiss, so a cancel listener on the dialog also runs.
		dialogInterface.cancel();
		// The package URI built from getPackageName() opens this app's own settings page rather
		// than a list of apps.
		Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
				Uri.fromParts("package", this.activity.getPackageName(), null));
		this.activity.startActivity(intent);
	}
}
