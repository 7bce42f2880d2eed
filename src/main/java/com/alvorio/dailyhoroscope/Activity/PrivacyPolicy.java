/*
 * Displays the privacy policy string in the terms_services layout that TermsServices also uses,
 * under a back-arrow toolbar whose click goes to PrivacyBackListener.
 */
package com.alvorio.dailyhoroscope.Activity;

import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.widget.TextView;

import com.alvorio.horoscope.hindi.R;

/**
 * Privacy Policy
 */
public class PrivacyPolicy extends BaseActivity {
    TextView termsText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.terms_services);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);

        toolbar.setNavigationIcon(R.drawable.backarrow);

        toolbar.setNavigationOnClickListener(new PrivacyBackListener(this));

        termsText = (TextView) findViewById(R.id.terms);
        // Set as a plain string, so unlike TermsServices the text is not run through an HTML
        // parser here.
        termsText.setText(getString(R.string.privacy_policy));
    }
}
