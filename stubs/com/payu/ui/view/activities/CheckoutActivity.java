// Stand-in for PayU CheckoutPro UI's checkout activity: shows in one container the fragments its view model asks for;
// payments are billing and are not rebuilt, so it answers the merchant's listener "cancelled" unless a test sets PayU's
// success answer.
package com.payu.ui.view.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.payu.ui.model.listeners.PayUCheckoutProListener;
import com.payu.ui.viewmodel.ActivityViewModel;

import java.util.HashMap;

public class CheckoutActivity extends AppCompatActivity {
    private static PayUCheckoutProListener listener;
    private static String testResponse;
    private int containerId;

    /** The merchant's listener for the checkout about to open, as PayU keeps the one given when checkout opens. */
    public static void setListener(PayUCheckoutProListener checkoutListener) {
        listener = checkoutListener;
    }

    /** For tests only: PayU's success answer (its JSON) to the next payment; null means the user cancels. */
    public static void setTestResponse(String payuResponse) {
        testResponse = payuResponse;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        containerId = View.generateViewId();
        container.setId(containerId);
        setContentView(container);
        ActivityViewModel viewModel = new ViewModelProvider(this).get(ActivityViewModel.class);
        viewModel.navigationLiveData.observe(this, event -> {
            if (event != null && event.fragment != null && !isFinishing()) {
                getSupportFragmentManager().beginTransaction()
                        .replace(containerId, event.fragment, event.tag)
                        .addToBackStack(event.tag)
                        .commit();
            }
        });
        PayUCheckoutProListener answerTo = listener;
        String response = testResponse;
        listener = null;
        testResponse = null;
        if (answerTo != null) {
            if (response != null) {
                HashMap<String, String> answer = new HashMap<>();
                answer.put("payuResponse", response);
                answerTo.onPaymentSuccess(answer);
            } else {
                answerTo.onPaymentCancel(false);
            }
        }
        setResult(response != null ? RESULT_OK : RESULT_CANCELED);
        finish();
    }
}
