/*
 * Displays the terms of service, parsed from an HTML string resource into styled text, in a
 * TextView under a back-arrow toolbar whose click goes to TermsBackListener.
 */
package com.alvorio.dailyhoroscope.Activity;

import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.text.Html;
import android.text.Spanned;
import android.widget.TextView;

import com.alvorio.horoscope.hindi.R;

public class TermsServices extends BaseActivity {
    TextView termsText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.terms_services);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);

        toolbar.setNavigationIcon(R.drawable.backarrow);

        toolbar.setNavigationOnClickListener(new TermsBackListener(this));

        termsText = (TextView) findViewById(R.id.terms);

        // Html.fromHtml turns the markup into spans, so tags render as formatting instead of
        // appearing as text.
        Spanned htmlTerms = Html.fromHtml(getString(R.string.terms));
        termsText.setText(htmlTerms);

    }
}
