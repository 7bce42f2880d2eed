/*
 * Opens a screen holding a CustomWebView and loads the address passed in the intent's "URL" extra.
 * When there are no extras, or no such key, the view is left without a load.
 */
package com.alvorio.dailyhoroscope.view.prediction.activity;

import android.os.BaseBundle;
import android.os.Bundle;

import com.alvorio.dailyhoroscope.view.helper.CustomWebView;
import com.alvorio.horoscope.hindi.R;

public class BannerWebView extends BaseActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView( R.layout.activity_banner_web_view );
        final BaseBundle extras = getIntent().getExtras();
        // Both checks are needed because getExtras() returns null when the intent carries no
        // extras at all.
        if (extras != null) {
            if (extras.containsKey( "URL")) {
                String url = extras.getString( "URL");
                ((CustomWebView) findViewById(R.id.webviewforbanner)).loadUrl(url);
            }
        }
    }
}
