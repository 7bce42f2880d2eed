/*
 * On a click, closes the testimonial video dialog after first releasing the video view held in its
 * binding.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity;

import android.app.Dialog;
import android.view.View;

import com.alvorio.dailyhoroscope.databinding.DialogTestimonialVideoBinding;

public final class DismissDialogListener implements View.OnClickListener {
    public final DialogTestimonialVideoBinding binding;
    public final Dialog dialog;

    public DismissDialogListener(DialogTestimonialVideoBinding dialogTestimonialVideoBinding, Dialog dialog) {
        this.binding = dialogTestimonialVideoBinding;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        DialogTestimonialVideoBinding dialogTestimonialVideoBinding = this.binding;
        Dialog dialog = this.dialog;
        ProductDetails.Companion companion = ProductDetails.Companion;
        // Release runs before dismiss, so the video view is let go while the dialog is still
        // showing.
        dialogTestimonialVideoBinding.testimonialVideo.release();
        dialog.dismiss();
    }
}
