/*
 * Calls cancel on the clicked dialog, so any cancel listener on it also runs; it behaves the same
 * as CancelClickListener.
 */
package com.alvorio.module.findastro.utilities;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener
{

	@Override
	public final void onClick(DialogInterface dialogInterface, int which)
	{
		dialogInterface.cancel();
	}
}
