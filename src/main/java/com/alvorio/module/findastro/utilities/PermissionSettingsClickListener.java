/*
 * Dialog button handler that either repeats the runtime permission request or opens the
 * app-details settings screen; the caller picks the path through the request code it passes, and
 * the permissions array is only used on the request path.
 */
package com.alvorio.module.findastro.utilities;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;

/**
 * Settings button of the storage permission dialog. requestCode 2 means the system would still
 * show its own prompt, so the permissions are asked for again; with 1 it would not, so this app's
 * settings page is opened instead.
 */
public final class PermissionSettingsClickListener implements DialogInterface.OnClickListener
{
	public final int requestCode;
	public final Activity activity;
	public final String[] permissions;

	public PermissionSettingsClickListener(int requestCode, Activity activity, String[] permissions)
	{
		this.requestCode = requestCode;
		this.activity = activity;
		this.permissions = permissions;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int which)
	{
		dialogInterface.cancel();
		if (this.requestCode == 2) {
			// The result reaches the activity's onRequestPermissionsResult with the same code 2,
			// so the activity can tell it apart from other requests.
			ActivityCompat.requestPermissions(this.activity, this.permissions, this.requestCode);
			return;
		}
		// Every code other than 2 takes this path, not only 1.
		Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
				Uri.fromParts("package", this.activity.getPackageName(), null));
		this.activity.startActivity(intent);
	}
}
