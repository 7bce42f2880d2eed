/*
 * Sends the user's reason for cancelling a consultancy payment when the submit control on
 * PaymentFailed is clicked. It reads the checked radio button and the free-text feedback from that
 * activity and maps the button to a numeric option id and a label. It then posts them through
 * VolleyClientHelper, with FeedbackResponseListener handling the reply. Without a network
 * connection it hands the view to StaticMethods.retry instead of sending.
 */
package com.alvorio.dailyhoroscope.view.consultancy.activity;

import android.view.View;
import android.widget.Toast;

import com.alvorio.dailyhoroscope.data.network.VolleyClientHelper;
import com.alvorio.dailyhoroscope.presenter.StaticMethods;
import com.alvorio.horoscope.hindi.R;

import java.util.HashMap;

public final class FeedbackSubmitListener implements View.OnClickListener {

    public final PaymentFailed paymentFailed;

    public FeedbackSubmitListener(PaymentFailed paymentFailed) {
        this.paymentFailed = paymentFailed;
    }

    @Override
    public final void onClick(View view) {
        if (StaticMethods.isNetworkAvailable(paymentFailed)) {
            // RadioGroup returns -1 when no button is checked, so nothing is sent until an option
            // is picked.
            if (paymentFailed.radioGroup.getCheckedRadioButtonId() == -1) {
                Toast.makeText(paymentFailed, "Please select one option and continue", Toast.LENGTH_SHORT).show();
            } else {
                String optionId = "";
                String selectedOption = "";
                String feedback = paymentFailed.feedbackInput.getText().toString().trim();
                int selectedId = paymentFailed.radioGroup.getCheckedRadioButtonId();
                // Ids run from 0 for Other to 3 for a different astrologer; a checked id outside
                // these four leaves both strings empty, and they are still sent.
                if (selectedId == R.id.radio_other) {
                    optionId = "0";
                    selectedOption = "Other";
                } else if (selectedId == R.id.radio_not_help_me) {
                    optionId = "1";
                    selectedOption = "Not sure if consultancy can help me";
                } else if (selectedId == R.id.radio_it_was_free) {
                    optionId = "2";
                    selectedOption = "I thought it was free";
                } else if (selectedId == R.id.radio_diff_astrologer) {
                    optionId = "3";
                    selectedOption = "I want a different astrologer";
                }
                try {
                    HashMap<String, String> postParam = new HashMap<>();
                    // The request type is sent as the action name passed through StaticMethods.md5
                    // rather than as plain text.
                    postParam.put("rt", StaticMethods.md5("CONSULTANCY_PAY_CANCEL_FEEDBACK"));
                    postParam.put("identification_id", optionId);
                    postParam.put("selected_option", selectedOption);
                    postParam.put("feedback", feedback);
                    VolleyClientHelper helperNetwork = new VolleyClientHelper(new FeedbackResponseListener(paymentFailed));
                    helperNetwork.getData(paymentFailed, "https://apps.horoscope-service.example/horo/appcontroller.php", postParam);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        } else {
            StaticMethods.retry(paymentFailed, view);
        }
    }
}
