/*
 * Shows the storage-permission dialog, with its title and explanation taken from StringResources.
 * The settings button passes the request code, activity and permissions to
 * PermissionSettingsClickListener, and the cancel button cancels the dialog.
 */
package com.alvorio.module.findastro.utilities;

import androidx.appcompat.app.AppCompatActivity;

import androidx.appcompat.app.AlertDialog;

import com.alvorio.module.findastro.StringResources;

public final class PermissionDialogs
{

	public static void showSettingsDialog(int requestCode, AppCompatActivity activity, String[] permissions)
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		int titleRes = StringResources.enable_permission;
		builder.setTitle(titleRes);
		int messageRes = StringResources.storage_permission_explanation;
		builder.setMessage(messageRes);
		builder.setPositiveButton(StringResources.settings, new PermissionSettingsClickListener(requestCode, activity, permissions));
		builder.setNegativeButton(StringResources.cancel, new CancelClickListener());
		builder.show();
	}
}
