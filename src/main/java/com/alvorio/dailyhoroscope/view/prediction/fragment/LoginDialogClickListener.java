/*
 * Handles the action button of a dialog from the daily prediction fragment, choosing by sku. "SM"
 * opens the compatibility profile picker. An anonymous Firebase user is shown a Google link dialog
 * instead of buying. Any other user goes straight to the fragment's buyNow with the pending sku.
 * When none of these steps throws, the passed-in dialog is then dismissed.
 */
package com.alvorio.dailyhoroscope.view.prediction.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;

import com.alvorio.dailyhoroscope.phaseII.utils.ActionClickListener;
import com.alvorio.dailyhoroscope.phaseII.views.activity.ChooseCompatabilityProfileActivity;
import com.alvorio.horoscope.hindi.R;
import com.google.firebase.auth.FirebaseAuth;

public final class LoginDialogClickListener implements View.OnClickListener {
    public final DailyPredictionFragment fragment;
    public final String sku;
    public final Dialog dialog;

    public LoginDialogClickListener(DailyPredictionFragment fragment, String sku, Dialog dialog) {
        this.fragment = fragment;
        this.sku = sku;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        try {
            // equals is called on the field, so a null sku throws here; the catch below prints it
            // and the dialog stays open.
            if (sku.equals("SM")) {
                Intent intent = new Intent(fragment.getContext(), ChooseCompatabilityProfileActivity.class);
                fragment.startActivity(intent);
            } else {
                // Only an anonymous signed-in user gets the link dialog; a null current user falls
                // through to buyNow.
                if (FirebaseAuth.getInstance().getCurrentUser() != null && FirebaseAuth.getInstance().getCurrentUser().isAnonymous()) {
                    Context context = fragment.context;
                    Dialog dialog1 = new Dialog(context);
                    dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog1.setContentView(R.layout.google_link_dialog);
                    Button buttonlayout = (Button) dialog1.findViewById(R.id.btnsignin);
                    // A null transformation method shows the button label exactly as written,
                    // without the theme's all-caps styling.
                    buttonlayout.setTransformationMethod(null);
                    buttonlayout.setOnClickListener(new ActionClickListener(0, context, dialog1));
                    dialog1.show();
                } else {
                    fragment.buyNow(sku, fragment.pendingSku);
                }
            }
            dialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
