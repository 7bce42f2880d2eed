package com.alvorio.dailyhoroscope.Activity;

import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import android.util.Patterns;

import com.alvorio.dailyhoroscope.customtabs.CustomTabHelper;
import com.alvorio.dailyhoroscope.customtabs.WebFallbackHandler;
import com.alvorio.dailyhoroscope.helper.ApiConfig;
import com.alvorio.dailyhoroscope.helper.ApiRequest;
import com.alvorio.horoscope.hindi.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.HashMap;

public class NotificationActionActivity extends BaseActivity {

    private FirebaseAnalytics analytics;
    /**
     * Set inside the branch that handles the action. If a URL is neither a web URL nor a market
     * link, this stays null and the event name becomes "push_notification_null".
     */
    String openedType;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_notificatio_action);
        analytics = FirebaseAnalytics.getInstance(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Cancels the notification posted with id 1122 whatever the action is.
        notificationManager.cancel(1122);
        String url = null;
        String activity = null;
        if (getIntent().hasExtra("info")) {
            url = getIntent().getStringExtra("info");
        }
        if (getIntent().hasExtra("intent")) {
            activity = getIntent().getStringExtra("intent");
        }
        // The extras are removed so that a later resume of this activity, such as returning from
        // the screen it opened, finds neither extra and goes to the home screen instead of
        // repeating the action.
        this.getIntent().removeExtra("info");
        this.getIntent().removeExtra("intent");

        if (activity != null) {

            openedType = "home";
            Intent intent = new Intent(this, Horoscope.class);
            // The target class name is resolved inside this app's own package. The Horoscope class
            // given to the constructor is replaced by this call.
            intent.setClassName(getPackageName(), activity);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Intent homeIntent = new Intent(this, Horoscope.class);
                homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(homeIntent);
                e.printStackTrace();
                this.finish();
            }

        } else if (url != null) {

            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
            int colorInt = ContextCompat.getColor(this, R.color.colorPrimary);
            builder.setToolbarColor(colorInt);
            builder.addDefaultShareMenuItem();
            builder.setShowTitle(true);
            CustomTabsIntent customTabsIntent = builder.build();
            if(Patterns.WEB_URL.matcher(url).matches()){
                openedType = "webview";
                try {
                    CustomTabHelper.openCustomTab(this, customTabsIntent, Uri.parse(url), new WebFallbackHandler());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if(url.startsWith("market://")){
                openedType = "playstore";
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }

        } else {
            Intent intent = new Intent(this, Horoscope.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            this.finish();
        }

        // Tracking runs only when an action was supplied, and it sends both the URL and the class
        // name when both are present.
        if (activity != null || url != null) {
            HashMap<String, String> scopeParams = new HashMap<String, String>();
            if (url != null) {
                scopeParams.put("info", url);
            }
            if (activity != null) {
                scopeParams.put("intent", activity);
            }
            // The request token is a fixed value here, whereas other screens build theirs with
            // AppUtils.getRequestToken.
            scopeParams.put("rt", "d2e2af286f3a083acaa6234473b9738f");

            String requestUrl = ApiConfig.API_URL;
            ApiRequest request = new ApiRequest(new NotificationTrackCallback(this));
            request.send(this, requestUrl, scopeParams);

            Bundle bundle = new Bundle();
            if (url != null) {
                bundle.putString("campaign", url);
            }
            // When both extras are present, the class name overwrites the URL as the campaign
            // value.
            if (activity != null) {
                bundle.putString("campaign", activity);
            }
            analytics.logEvent("push_notification_" + openedType, bundle);
        }
	}

	
}
