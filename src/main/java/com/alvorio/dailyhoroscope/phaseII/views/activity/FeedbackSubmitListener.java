/*
 * Validates and submits a review from the add-review dialog: the feedback text needs at least four
 * characters and the star rating must be non-zero before the dialog closes and the view model's
 * submitReview receives the rating, user data and text. Each failed check leaves the dialog open
 * and reports the problem, either as an error on the field or as a snackbar on the product
 * screen's root layout.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity;

import android.app.Dialog;
import android.view.View;

import com.alvorio.dailyhoroscope.databinding.DialogAddReviewBinding;
import com.alvorio.dailyhoroscope.databinding.ProductDetailsBinding;
import com.alvorio.horoscope.hindi.R;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;

public final class FeedbackSubmitListener implements View.OnClickListener {
    public final DialogAddReviewBinding binding;
    public final ProductDetails productDetails;
    public final Dialog dialog;

    public FeedbackSubmitListener(DialogAddReviewBinding binding, ProductDetails productDetails, Dialog dialog) {
        this.binding = binding;
        this.productDetails = productDetails;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        TextInputEditText feedbackInput = binding.txtfeedback;
        CharSequence text = feedbackInput.getText();
        // The cast truncates a fractional rating, so 0.5 stars becomes 0 and is rejected as no
        // rating, while 3.5 is submitted as 3.
        int rating = (int) binding.ratingBar.getRating();
        int length = text.length();
        ProductDetails details = productDetails;
        // Text is checked before the rating, so with short text and no stars only the field error
        // appears.
        if (length < 4) {
            feedbackInput.setError(details.getString(R.string.pls_add_your_feedback));
            feedbackInput.requestFocus();
        } else {
            if (rating == 0) {
                ProductDetailsBinding detailsBinding = details.getRootBinding();
                Snackbar.make(detailsBinding.rootLayout, details.getString(R.string.pls_add_your_review), 0).show();
            } else {
                // The thank-you snackbar is shown before submitReview is called, so it appears
                // without waiting for any result from the view model.
                dialog.dismiss();
                ProductDetailsBinding detailsBinding = details.getRootBinding();
                Snackbar.make(detailsBinding.rootLayout, details.getString(R.string.thankyou_review), 0).show();
                details.getViewModel().submitReview(rating, details.getUserData(), text.toString());
            }
        }
    }
}
