/*
 * Shows one Panchanga detail page. The launching intent supplies a title for the toolbar and a
 * position, and the position picks one of fourteen HTML string resources to load into a WebView.
 * onCreate sets up the toolbar first, then sets the WebView font size from an integer resource,
 * then hands the WebView and position to showDetail, which does all the content loading.
 */
package com.alvorio.dailyhoroscope.Activity;

import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.alvorio.horoscope.hindi.R;
import com.google.firebase.analytics.FirebaseAnalytics;

public class PanchangaDetail extends BaseActivity {
    FirebaseAnalytics analytics;

    /**
     * Positions 0 to 13 each map to one string resource, in this order: weekday, star, tithi,
     * karnam, nithya_yoga, sunrise, sunset, day_duration, night_duration, kalidina, rahu_kalam,
     * gulika, yam, abhijith. Any other value loads nothing and leaves the WebView blank. Each
     * string is passed as HTML with UTF-8 as its encoding, so its markup and any non-ASCII text
     * are decoded as UTF-8.
     */
    protected void showDetail(WebView wv_panchangaDetail, int viewType) {
        if (viewType == 0) {
            wv_panchangaDetail.loadData(getString(R.string.weekday), "text/html; charset=UTF-8", "UTF-8");
        } else if (viewType == 1) {
            wv_panchangaDetail.loadData(getString(R.string.star), "text/html; charset=UTF-8", "UTF-8");
        } else if (viewType == 2) {
            wv_panchangaDetail.loadData(getString(R.string.tithi), "text/html; charset=UTF-8", "UTF-8");
        } else if (viewType == 3) {
            wv_panchangaDetail.loadData(getString(R.string.karnam), "text/html; charset=UTF-8", "UTF-8");
        } else if (viewType == 4) {
            wv_panchangaDetail.loadData(getString(R.string.nithya_yoga), "text/html; charset=UTF-8", "UTF-8");
        } else if (viewType == 5) {
            wv_panchangaDetail.loadData(getString(R.string.sunrise), "text/html; charset=UTF-8", "UTF-8");
        } else if (viewType == 6) {
            wv_panchangaDetail.loadData(getString(R.string.sunset), "text/html; charset=UTF-8", "UTF-8");
        } else if (viewType == 7) {
            wv_panchangaDetail.loadData(getString(R.string.day_duration), "text/html; charset=UTF-8", "UTF-8");
        } else if (viewType == 8) {
            wv_panchangaDetail.loadData(getString(R.string.night_duration), "text/html; charset=UTF-8", "UTF-8");
        } else if (viewType == 9) {
            wv_panchangaDetail.loadData(getString(R.string.kalidina), "text/html; charset=UTF-8", "UTF-8");
        } else if (viewType == 10) {
            wv_panchangaDetail.loadData(getString(R.string.rahu_kalam), "text/html; charset=UTF-8", "UTF-8");
        } else if (viewType == 11) {
            wv_panchangaDetail.loadData(getString(R.string.gulika), "text/html; charset=UTF-8", "UTF-8");
        } else if (viewType == 12) {
            wv_panchangaDetail.loadData(getString(R.string.yam), "text/html; charset=UTF-8", "UTF-8");
        } else if (viewType == 13) {
            wv_panchangaDetail.loadData(getString(R.string.abhijith), "text/html; charset=UTF-8", "UTF-8");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_panchanga_detail);
        analytics = FirebaseAnalytics.getInstance(this);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            // Without a title extra, the action bar keeps its default title.
            if (getIntent() != null && getIntent().hasExtra("title")) {
                final String panchangaDetailTitle = getIntent().getStringExtra("title");
                String actionBarTitle = null;
                // The check looks for Hrs.Mins, but the removal needs the parentheses as well.
                // "Day Duration (Hrs.Mins)" becomes "Day Duration " with a trailing space, while a
                // title that holds Hrs.Mins without parentheses is shown unchanged.
                if (panchangaDetailTitle.contains("Hrs.Mins")) {
                    actionBarTitle = panchangaDetailTitle.replace("(Hrs.Mins)", "");
                } else {
                    actionBarTitle = panchangaDetailTitle;
                }
                try {
                    getSupportActionBar().setTitle(actionBarTitle);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }

            }
        }

        toolbar.setNavigationIcon(R.drawable.backarrow);
        toolbar.setNavigationOnClickListener(new PanchangaBackListener(this));

        WebView wv_panchangaDetail = (WebView) findViewById(R.id.wv_panchanga_detail);
        WebSettings webSettings = wv_panchangaDetail.getSettings();
        // The default font size comes from an integer resource, so it can vary by resource
        // configuration without code changes.
        webSettings.setDefaultFontSize(getResources().getInteger(R.integer.panchanga_details));
        int viewType = 0;
        try {
            // A missing position extra gives 0, which shows the weekday text.
            viewType = getIntent().getIntExtra("position", 0);
        } catch (Exception e) {
            e.printStackTrace();
        }

        showDetail(wv_panchangaDetail, viewType);


    }


}
