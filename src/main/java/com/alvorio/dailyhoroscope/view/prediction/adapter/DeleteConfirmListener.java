/*
 * Handles one button of the profile delete confirmation dialog. The dialog is dismissed on every
 * click, and only an instance built with confirm true goes on: it reads the selected profile's id
 * from the adapter and either starts the server delete behind a progress dialog or, when offline,
 * shows a toast.
 */
package com.alvorio.dailyhoroscope.view.prediction.adapter;

import android.content.DialogInterface;
import android.widget.Toast;

import com.alvorio.dailyhoroscope.presenter.StaticMethods;
import com.alvorio.horoscope.hindi.R;

public final class DeleteConfirmListener implements DialogInterface.OnClickListener{
    public final ProfileAdapter adapter;
    public final boolean confirm;

    public DeleteConfirmListener(ProfileAdapter adapter, boolean confirm) {
        this.adapter = adapter;
        this.confirm = confirm;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        if (confirm) {
            // The profile at adapter.selectedPosition must still exist when the button is clicked;
            // its id is taken now, before the request starts.
            long userId = adapter.profiles.get(adapter.selectedPosition).getUserId();
            String serverId = StaticMethods.GetServerUserId(adapter.context);
            if (StaticMethods.isNetworkAvailable(adapter.context)) {
                ProfileAdapter.showDeleteProgress(adapter, adapter.context);
                ProfileAdapter.deleteProfile(adapter, serverId, adapter.selectedPosition, userId);
            } else
                Toast.makeText(adapter.context, adapter.context.getResources().getString(R.string.snackbar_text), Toast.LENGTH_SHORT).show();
        }
    }
}
