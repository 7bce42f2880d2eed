/*
 * Shows a payment-failure screen with a toolbar up arrow and a feedback form made of a radio
 * group, a text field and a submit button. Both the up-arrow and submit handlers are separate
 * listener classes, each given this activity.
 */
package com.alvorio.dailyhoroscope.view.consultancy.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.appcompat.widget.Toolbar;

import com.alvorio.dailyhoroscope.view.prediction.activity.BaseActivity;
import com.alvorio.horoscope.hindi.R;

public class PaymentFailed extends BaseActivity {

    public RadioGroup radioGroup;
    public EditText feedbackInput;

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.consultancy_payment_failed);
        Toolbar toolbar = findViewById(R.id.toolbar_pay_fail);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(R.string.consult_astrologer));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // The listener receives this activity so it can act on the screen.
        toolbar.setNavigationOnClickListener(new PaymentFailedBackListener(this));
        radioGroup = findViewById(R.id.radio_group);
        feedbackInput = findViewById(R.id.feedback);
        Button submitButton = findViewById(R.id.btn_feedback_submit);
        // The submit listener also receives this activity, which gives it the public radioGroup
        // and feedbackInput fields.
        submitButton.setOnClickListener(new FeedbackSubmitListener(this));
    }
}
