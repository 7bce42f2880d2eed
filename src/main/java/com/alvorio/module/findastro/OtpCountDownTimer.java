/*
 * Runs a 30-second countdown in one-second ticks over OtpScreenState's shared counter and views,
 * which must be assigned before start; finishing hides the timer label, shows the resend button
 * and resets the counter to 30.
 */
package com.alvorio.module.findastro;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

public final class OtpCountDownTimer extends CountDownTimer {
    public OtpCountDownTimer() {
        super(30000L, 1000L);
    }

    @Override // android.os.CountDownTimer
    public final void onTick(long millisUntilFinished) {
        TextView textView = OtpScreenState.timerText;
        // Shows the counter before decrementing it, so the first tick reads 30s;
        // millisUntilFinished is not used.
        textView.setText("Request OTP in " + OtpScreenState.secondsLeft + "s");
        OtpScreenState.secondsLeft += -1;
    }

    @Override // android.os.CountDownTimer
    public final void onFinish() {
        View view = OtpScreenState.timerText;
        View view2 = view != null ? view : null;
        view2.setVisibility(View.GONE);
        View view3 = OtpScreenState.resendButton;
        view3.setVisibility(View.VISIBLE);
        OtpScreenState.secondsLeft = 30;
    }
}
