/*
 * Connectivity check and a call-permission dialog. isNetworkConnected asks ConnectivityManager for
 * the active network. showCallPermissionDialog builds an AlertDialog whose settings button hands
 * the activity to CallSettingsClickListener and whose cancel button cancels the dialog.
 */
package com.alvorio.module.findastro.utilities;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.appcompat.app.AlertDialog;

import com.alvorio.module.findastro.StringResources;

public final class NetworkUtils
{

	public static boolean isNetworkConnected(Context context)
	{
		// The string "connectivity" is the value of Context.CONNECTIVITY_SERVICE.
		ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
		NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
		// A null active network means no connection; otherwise its connected state decides the
		// result.
		return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	}

	public static void showCallPermissionDialog(Activity activity)
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		int titleRes = StringResources.enable_permission;
		builder.setTitle(titleRes);
		int messageRes = StringResources.call_permission_explanation;
		builder.setMessage(messageRes);
		builder.setPositiveButton(StringResources.settings, new CallSettingsClickListener(activity));
		builder.setNegativeButton(StringResources.cancel, new DismissClickListener());
		builder.show();
	}
}
