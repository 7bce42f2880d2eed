package com.alvorio.module.findastro.utilities;

import androidx.appcompat.app.AppCompatActivity;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;

import com.alvorio.module.findastro.StringResources;

public final class PermissionDialogs
{

	public static void showSettingsDialog(int requestCode, AppCompatActivity activity, String[] permissions)
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		int titleRes = StringResources.enable_permission;
		AlertController.AlertParams params = builder.a;
		params.e = params.a.getText(titleRes);
		int messageRes = StringResources.storage_permission_explanation;
		params.g = params.a.getText(messageRes);
		builder.d(StringResources.settings, new PermissionSettingsClickListener(requestCode, activity, permissions));
		builder.b(StringResources.cancel, new CancelClickListener());
		builder.f();
	}
}
