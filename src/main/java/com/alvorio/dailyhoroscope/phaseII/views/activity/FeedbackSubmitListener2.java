/*
 * Validates and submits a product review when the add-review dialog's button is clicked. Feedback
 * shorter than four characters puts an error on the field, and a zero rating shows a snackbar.
 * Otherwise the dialog closes, a thank-you snackbar appears, and the rating, the product's
 * userVarients and the text go to the view model's submitReview.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity;

import android.app.Dialog;
import android.view.View;

import com.alvorio.dailyhoroscope.databinding.DialogAddReviewBinding;
import com.alvorio.dailyhoroscope.databinding.ProductDetailsBinding;
import com.alvorio.horoscope.hindi.R;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;

public final class FeedbackSubmitListener2 implements View.OnClickListener {
    public final DialogAddReviewBinding binding;
    public final ComboProductDetails details;
    public final Dialog dialog;

    public FeedbackSubmitListener2(DialogAddReviewBinding dialogAddReviewBinding, ComboProductDetails comboProductDetails, Dialog dialog) {
        this.binding = dialogAddReviewBinding;
        this.details = comboProductDetails;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        DialogAddReviewBinding dialogAddReviewBinding = this.binding;
        ComboProductDetails details = this.details;
        Dialog dialog = this.dialog;
        ComboProductDetails.Companion companion = ComboProductDetails.Companion;
        TextInputEditText feedbackInput = dialogAddReviewBinding.txtfeedback;
        CharSequence text = feedbackInput.getText();
        // The float rating is truncated to an int, so 3.5 stars becomes 3. Any rating below 1,
        // such as 0.5, becomes 0 and is rejected below.
        int rating = (int) dialogAddReviewBinding.ratingBar.getRating();
        // The checks run in this order, so short text is reported before a missing rating: "ok"
        // with 5 stars fails here.
        if (text.length() < 4) {
            feedbackInput.setError(details.getString(R.string.pls_add_your_feedback));
            feedbackInput.requestFocus();
        } else if (rating == 0) {
            ProductDetailsBinding productDetailsBinding = details.rootBinding;
            // The snackbar is anchored on the product screen's buttonLayout, not inside the
            // dialog. Duration 0 is Snackbar.LENGTH_LONG.
            Snackbar.make(productDetailsBinding.buttonLayout, details.getString(R.string.pls_add_your_review), 0).show();
        } else {
            dialog.dismiss();
            ProductDetailsBinding productDetailsBinding2 = details.rootBinding;
            Snackbar.make(productDetailsBinding2.buttonLayout, details.getString(R.string.thankyou_review), 0).show();
            details.getViewModel().submitReview(rating, details.userVarients, text.toString());
        }
    }
}
