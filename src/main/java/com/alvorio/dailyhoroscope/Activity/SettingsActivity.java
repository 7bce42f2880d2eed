/*
 * Builds the settings screen once in onCreate. It shows the about text in a WebView and an id
 * built from the user id along with the app version. The privacy and terms texts open their
 * screens through click listeners, and a notification switch starts from the stored preference.
 */
package com.alvorio.dailyhoroscope.Activity;

import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.webkit.WebView;
import android.widget.Switch;
import android.widget.TextView;

import com.alvorio.dailyhoroscope.helper.AppUtils;
import com.alvorio.dailyhoroscope.model.UserProfile;
import com.alvorio.horoscope.hindi.R;
import com.google.firebase.analytics.FirebaseAnalytics;

public class SettingsActivity extends BaseActivity {
    TextView privacyText;
    TextView termsText;
    TextView appIdText, versionText;
    Switch notificationSwitch;
    FirebaseAnalytics analytics;
    private WebView aboutContent;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        // The custom transition replaces the default exit animation for this screen.
        overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_activity);
        analytics = FirebaseAnalytics.getInstance(this);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null)
            getSupportActionBar().setTitle(getString(R.string.action_settings));
        toolbar.setNavigationIcon(R.drawable.backarrow);
        toolbar.setNavigationOnClickListener(new SettingsBackListener(this));

        privacyText = (TextView) findViewById(R.id.privacy);
        appIdText = (TextView) findViewById(R.id.app_id);
        versionText = (TextView) findViewById(R.id.version);
        aboutContent = (WebView) findViewById(R.id.about_content);
        String aboutUs = getString(R.string.about_us);
        // Newlines become <br> so the plain string keeps its line breaks as HTML: "Line one\nLine
        // two" becomes "Line one<br>Line two".
        aboutUs = aboutUs.replaceAll("\n", "<br>");
        String htmlContent = "<html><body style=\"margin:0;\">" + aboutUs + "</p></body></html>";
        aboutContent.loadData(htmlContent, "text/html; charset=UTF-8", null);
        termsText = (TextView) findViewById(R.id.terms);
        String txnId;

        try {
            // The shown id is the txn_id_prefix string followed by the user id; if building it
            // throws, the fixed text DH is shown instead.
            txnId = getString(R.string.txn_id_prefix) + AppUtils.getUserId(this);
        } catch (Exception e) {
            e.printStackTrace();
            txnId = "DH";
        }
        appIdText.setText(txnId);
        versionText.setText(AppUtils.getAppVersion(this, this.getPackageManager()));


        privacyText.setOnClickListener(new PrivacyClickListener(this));


        termsText.setOnClickListener(new TermsClickListener(this));

        notificationSwitch = (Switch) findViewById(R.id.enable_notification);
        // The switch is set from the stored preference before its listener is attached, and that
        // listener is a click listener, so this setChecked triggers nothing.
        notificationSwitch.setChecked(UserProfile.isNotificationEnabled(this));
        notificationSwitch.setOnClickListener(new NotificationToggleListener(this));
    }


}
