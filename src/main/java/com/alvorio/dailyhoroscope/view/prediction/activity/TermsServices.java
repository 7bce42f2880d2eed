/*
 * Shows the terms of service screen: the terms string resource is rendered from HTML into a text
 * view under a toolbar titled with terms_of_services, whose back arrow closes the activity.
 */
package com.alvorio.dailyhoroscope.view.prediction.activity;

import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.alvorio.horoscope.hindi.R;

public class TermsServices extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.terms_services);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The title is set after setSupportActionBar, since getSupportActionBar returns the
        // toolbar only once it is installed.
        getSupportActionBar().setTitle(getString(R.string.terms_of_services));
        toolbar.setNavigationIcon(R.drawable.backarrow);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(final View v) {
                finish();
                // Closing uses the scale/translate animation pair rather than the default
                // transition.
                overridePendingTransition(R.anim.activity_open_scale,
                        R.anim.activity_close_translate);
            }
        });
        TextView textView = findViewById(R.id.terms);
        Spanned spanned = Html.fromHtml(getString(R.string.terms));
        textView.setText(spanned);
    }
}
