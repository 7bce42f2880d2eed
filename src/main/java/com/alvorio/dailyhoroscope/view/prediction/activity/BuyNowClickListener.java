/*
 * Sends a buy-now tap from PdfActivity to the compatibility profile screen or to the add-to-cart
 * flow, based on the activity's sku and parentSku. When sku is "SM", it opens
 * ChooseCompatabilityProfileActivity at once. Otherwise it needs a network connection and blocks
 * anonymous Firebase users with a sign-in dialog. After that it picks a product sku and sends it
 * to the same screen or to AddtoCartListener.
 */
package com.alvorio.dailyhoroscope.view.prediction.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.alvorio.dailyhoroscope.phaseII.utils.ActionClickListener;
import com.alvorio.dailyhoroscope.phaseII.views.activity.ChooseCompatabilityProfileActivity;
import com.alvorio.dailyhoroscope.phaseII.views.activity.PlatformInfoRegistrar;
import com.alvorio.dailyhoroscope.presenter.StaticMethods;
import com.alvorio.dailyhoroscope.view.helper.AddtoCartListener;
import com.alvorio.horoscope.hindi.R;
import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.Gson;

public final class BuyNowClickListener implements View.OnClickListener {
    public final PdfActivity activity;

    public BuyNowClickListener(PdfActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        // sku must not be null. The "SM" case skips the network check and the sign-in check.
        if (activity.sku.equals("SM")) {
            Intent intent = new Intent(activity, ChooseCompatabilityProfileActivity.class);
            if (activity.userData != null) {
                // User data goes along only when present, as a Gson JSON string that the receiving
                // screen has to parse back.
                intent.putExtra("user_data", new Gson().toJson(activity.userData));
            }
            intent.putExtra("LANGUAGE", activity.reportLanguage);
            activity.startActivity(intent);
        }else{
            if (StaticMethods.isNetworkAvailable(activity)) {
                boolean isAnonymous;
                // No current user counts as not anonymous, so a signed-out user goes on to the
                // purchase branch.
                isAnonymous = FirebaseAuth.getInstance().getCurrentUser() != null && FirebaseAuth.getInstance().getCurrentUser().isAnonymous();
                if (isAnonymous) {
                    Dialog dialog = new Dialog(activity);
                    // The view returned for R.id.btnsignin is cast to Button, so the layout must
                    // declare that id as a Button.
                    Button googleButton = (Button) PlatformInfoRegistrar.setupDialogView(0, dialog.getWindow(), dialog, R.layout.google_link_dialog, R.id.btnsignin);
                    // Clearing the transformation method turns off the button's default text
                    // transformation, so the label shows exactly as written.
                    googleButton.setTransformationMethod(null);
                    googleButton.setOnClickListener(new com.alvorio.dailyhoroscope.phaseII.utils.ActionClickListener(0,activity,dialog));
                    dialog.show();
                } else {
                    String productSku;
                    // parentSku wins when it is non-empty. For example, sku "X" with parentSku ""
                    // resolves to "X", but sku "X" with parentSku "SM" opens the profile screen.
                    if (activity.parentSku.equals("")) {
                        productSku = activity.sku;
                    } else {
                        productSku = activity.parentSku;
                    }
                    if (productSku.equals("SM")) {
                        Intent intent = new Intent(activity, ChooseCompatabilityProfileActivity.class);
                        if (activity.userData != null) {
                            intent.putExtra("user_data", new Gson().toJson(activity.userData));
                        }
                        intent.putExtra("LANGUAGE", activity.reportLanguage);
                        activity.startActivity(intent);
                    } else {
                        AddtoCartListener addtoCartListener = new AddtoCartListener();
                        // Every other resolved sku goes to AddtoCartListener with the report
                        // language, the fromNewUi flag, user data and the "buy_now" tag.
                        addtoCartListener.AddtoCartListener(activity, activity, activity.paymentContainer,
                                productSku, "", activity.reportLanguage,
                                false, activity.fromNewUi, activity.userData, "buy_now");
                    }
                }
            } else {
                // Offline taps never reach the sign-in or purchase logic and are handed to
                // StaticMethods.retry with the tapped view.
                StaticMethods.retry(activity, view);
            }

        }
    }
}
