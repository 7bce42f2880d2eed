/*
 * Handles two kinds of click chosen by the type code: 0 dismisses a Dialog, and any other value
 * runs the account-deletion step on an AccountDeletionActivity. That step first requires the terms
 * checkbox to be ticked. If it is, the step opens a feedback dialog whose submit button starts
 * disabled under a text watcher. Its submit and cancel buttons are wired to listeners that receive
 * the activity and that dialog.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.alvorio.dailyhoroscope.databinding.ButtonCheckBoxTextBinding;
import com.alvorio.dailyhoroscope.view.prediction.activity.AccountDeletionActivity;
import com.alvorio.dailyhoroscope.view.prediction.activity.CancelDeletionListener;
import com.alvorio.dailyhoroscope.view.prediction.activity.EnableButtonTextWatcher;
import com.alvorio.dailyhoroscope.view.prediction.activity.ReasonSubmitListener;
import com.alvorio.horoscope.hindi.R;

public final class FeedbackClickListener implements View.OnClickListener {
    public final int type;
    /**
     * Either a Dialog or an AccountDeletionActivity, matched to the type code. Each case casts it
     * without a check.
     */
    public final Object target;

    public FeedbackClickListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 0:
                ProductDetails.Companion companion = ProductDetails.Companion;
                ((Dialog) obj).dismiss();
                return;
            default:
                AccountDeletionActivity activity = (AccountDeletionActivity) obj;
                ButtonCheckBoxTextBinding binding = activity.binding;
                // An unticked box shows a localized toast and plays the shake animation on the
                // checkbox. Nothing else happens, and no dialog opens.
                if (!binding.checkBox.isChecked()) {
                    Toast.makeText(activity, activity.getString(R.string.toast_please_accept), Toast.LENGTH_SHORT).show();
                    Animation animation = AnimationUtils.loadAnimation(activity, R.anim.shake);
                    ButtonCheckBoxTextBinding shakeBinding = activity.binding;
                    shakeBinding.checkBox.startAnimation(animation);
                } else {
                    ButtonCheckBoxTextBinding recheckBinding = activity.binding;
                    if (!recheckBinding.checkBox.isChecked()) {
                        Toast.makeText(activity, "Please accept the terms before you proceed", Toast.LENGTH_SHORT).show();
                        Animation animation = AnimationUtils.loadAnimation(activity, R.anim.shake);
                        ButtonCheckBoxTextBinding shakeBinding = activity.binding;
                        shakeBinding.checkBox.startAnimation(animation);
                    } else {
                        // The layout is inflated with a null parent, so layout params on the XML
                        // root are not applied. The view is then handed whole to
                        // AlertDialog.setView.
                        View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_feedback, null);
                        EditText feedbackInput = (EditText) dialogView.findViewById(R.id.etFeedback);
                        Button submitButton = (Button) dialogView.findViewById(R.id.btnSubmit);
                        View cancelButton = (Button) dialogView.findViewById(R.id.btnCancel);
                        // Submit starts disabled. EnableButtonTextWatcher receives the button, so
                        // edits to the feedback text can change its state.
                        submitButton.setEnabled(false);
                        feedbackInput.addTextChangedListener(new EnableButtonTextWatcher(submitButton));
                        // With setCancelable(true), the back button can close the dialog without
                        // either button's listener running.
                        AlertDialog dialog = new AlertDialog.Builder(activity).setView(dialogView).setCancelable(true).create();
                        dialog.show();
                        // Both listeners are attached after show and share this dialog instance.
                        // The submit listener also gets the input field and the activity.
                        submitButton.setOnClickListener(new ReasonSubmitListener(feedbackInput, activity, dialog));
                        cancelButton.setOnClickListener(new CancelDeletionListener(activity, dialog));
                    }
                }
                return;
        }
    }
}
