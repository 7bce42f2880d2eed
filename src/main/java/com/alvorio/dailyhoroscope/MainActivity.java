/*
 * Runs the home screen: a six-tile feature grid, the notification bell with its badge and ring
 * animation, and the startup fetches of data and remote config. onCreate fetches horoscope data
 * only for a logged-in user and then builds the views. onResume reloads the profile name and the
 * badge count written by AppFirebaseMessagingService, then fetches remote config again. Grid taps
 * reach onMenuItemClick by position, which depends on the order in which loadMenuItems adds the
 * tiles; most positions need a login and otherwise call showLoginRequired.
 */
package com.alvorio.dailyhoroscope;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvorio.dailyhoroscope.Activity.AddOnProducts;
import com.alvorio.dailyhoroscope.Activity.BaseActivity;
import com.alvorio.dailyhoroscope.Activity.DailyHoroscopeTab;
import com.alvorio.dailyhoroscope.Activity.Horoscope;
import com.alvorio.dailyhoroscope.Activity.MatchMakingProfile;
import com.alvorio.dailyhoroscope.Activity.Panchanga;
import com.alvorio.dailyhoroscope.adapter.HoroscopeGridAdapter;
import com.alvorio.dailyhoroscope.helper.ApiConfig;
import com.alvorio.dailyhoroscope.helper.ApiRequest;
import com.alvorio.dailyhoroscope.helper.AppUtils;
import com.alvorio.dailyhoroscope.profile.HoroscopeItem;
import com.alvorio.dailyhoroscope.profile.UserProfile;
import com.alvorio.dailyhoroscope.utilities.MarqueeToolbar;
import com.alvorio.horoscope.hindi.R;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.richpath.RichPath;
import com.richpath.RichPathView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import path.animation.PathAnimation;
import path.animation.PathAnimator;

public class MainActivity extends BaseActivity {

    GridView menuGrid;
    HoroscopeGridAdapter gridAdapter;
    List<HoroscopeItem> menuItems;
    /**
     * Public and static, so it can be read without a reference to this activity. It is recomputed
     * on every setupViews call.
     */
    public static int gridHeight;
    TextView notificationBadge;
    RichPathView notificationIcon;
    RelativeLayout offerIconLayout;
    UserProfile userProfile;
    String userSign;
    FirebaseAnalytics analytics;

    FirebaseRemoteConfig remoteConfig;

    /**
     * Preference flag in AppSettings. It defaults to true, so the first launch shows the intro
     * sequence in setupViews.
     */
    String firstRunKey = "IsFirstDailyHoroscope";


    ArrayList<String> gridLabels = new ArrayList<>();

    /**
     * Posts a fixed rt value to the base URL, and FetchDataCallback receives the response.
     * onCreate calls this only for a logged-in user.
     */
    private void fetchHoroscopeData() {
        String url = ApiConfig.baseUrl;


        HashMap<String, String> params = new HashMap<>();
        params.put("rt", "fcf9e4cb63f014c309f3160d5d8b1b13");

        ApiRequest apiRequest = new ApiRequest(new FetchDataCallback(this));

        apiRequest.post(this, url, params);


    }

    private void fetchRemoteConfig() {

        // Cached config is reused for up to 3600 s, or refetched every time in developer mode.
        // onResume turns developer mode off just before calling this, so the one-hour expiry is
        // the one that applies.
        long cacheExpiration = 3600; // 1 hour in seconds.
        if (remoteConfig.getInfo().getConfigSettings().isDeveloperModeEnabled()) {
            cacheExpiration = 0;
        }

        // A listener registered with an activity is removed when the activity stops, so a fetch
        // that finishes afterwards does not call RemoteConfigCallback.
        remoteConfig.fetch(cacheExpiration)
                .addOnCompleteListener(this, new RemoteConfigCallback(this));
    }

    private void setupViews() {

        // The cast requires the layout's toolbar to be a MarqueeToolbar; any other view type
        // throws ClassCastException here.
        Toolbar toolbar = (MarqueeToolbar) findViewById(R.id.toolbar_main);
        setSupportActionBar(toolbar);
        analytics = FirebaseAnalytics.getInstance(this);
        userProfile = AppUtils.loadProfile(this);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(R.string.app_name));
        }
        toolbar.setNavigationIcon(R.drawable.backarrow);
        toolbar.setNavigationOnClickListener(new ToolbarNavigationListener(this));

        notificationBadge = findViewById(R.id.tv_prem_offer_icon);
        notificationIcon = findViewById(R.id.ic_notifications);
        offerIconLayout = findViewById(R.id.offer_icon_layout);

        // calculate height for grid
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        int screenHeight = dm.heightPixels;
        int statusBarHeight = getStatusBarHeight();
        int actionBarHeight = getActionBarHeight();
        int buffer = 50;

        // The action bar height is subtracted twice, plus a 50 px buffer. For example, a 1920 px
        // screen with a 63 px status bar and a 147 px action bar gives 1920 - (63 + 294 + 50) =
        // 1513.
        gridHeight = (screenHeight-(statusBarHeight+actionBarHeight*2+buffer));

        menuGrid = findViewById(R.id.gridview);
        menuItems = new ArrayList<>();
        // The list must be filled before the adapter is built, because the adapter is given this
        // same list object.
        loadMenuItems();

        gridAdapter = new HoroscopeGridAdapter(this, menuItems, userSign,gridLabels);
        menuGrid.setAdapter(gridAdapter);

        menuGrid.setOnItemClickListener(new GridItemClickListener(this));

        RichPath topNotifPath = notificationIcon.a("top");

        RichPath bottomNotifPath = notificationIcon.a("bottom");

        PathAnimation topNotifRing = PathAnimator.animate(topNotifPath);
        topNotifRing.interpolator(new DecelerateInterpolator());
        // Rotation keyframes in degrees swing back and forth with shrinking amplitude and end at
        // 0. The bottom path swings less and starts 50 ms later, and both run 4000 ms with
        // repeatCount 1.
        topNotifRing.rotation(new float[]{
                0F, 20F,
                -20F, 10F, -10F,
                5F, -5F,
                2F, -2F,
                0F});
        topNotifRing.duration(4000L);
        topNotifRing.repeatCount(1);

        PathAnimation bottomNotifRing = topNotifRing.andAnimate(new RichPath[]{bottomNotifPath});
        bottomNotifRing.interpolator(new DecelerateInterpolator());
        bottomNotifRing.rotation(new float[]{
                0F,
                10F, -10F,
                5F, -5F,
                2F, -2F,
                0F});
        bottomNotifRing.startDelay(50L);
        bottomNotifRing.repeatCount(1);
        bottomNotifRing.duration(4000L);
        bottomNotifRing.start();

        // A user who is signed in to Firebase but not logged in to the app is asked to log in.
        if (FirebaseAuth.getInstance() != null && FirebaseAuth.getInstance().getCurrentUser() != null) {
            if (!AppUtils.isLoggedIn(this))
                showLoginRequired();
        }

        // One listener serves both the offer badge area and the bell icon, so tapping either does
        // the same thing.
        OfferClickListener offerClickListener = new OfferClickListener(this);
        offerIconLayout.setOnClickListener(offerClickListener);
        notificationIcon.setOnClickListener(offerClickListener);

        SharedPreferences preferences = getSharedPreferences("AppSettings", 0);
        // The two runnables run 300 ms and 1850 ms after posting. The flag is written false right
        // away, so the sequence runs only once even if the screen closes before it finishes.
        if (preferences.getBoolean(firstRunKey, true)) {
            menuGrid.postDelayed(new FirstRunShowListener(this), 300);
            menuGrid.postDelayed(new FirstRunHideListener(this), 1850);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean(firstRunKey, false);
            editor.apply();
        }
    }

    /**
     * The order of the additions sets positions 0 to 5, which onMenuItemClick depends on. clear()
     * keeps a second call from adding duplicate tiles.
     */
    void loadMenuItems() {

        menuItems.clear();

        HoroscopeItem item1 = new HoroscopeItem();
        item1.setTitle(getResources().getString(R.string.daily_horoscope_capital));
        item1.setCaption(getString(R.string.dp_cation));
        item1.setImage(R.drawable.dailyhoroscope);
        menuItems.add(item1);

       HoroscopeItem item2 = new HoroscopeItem();
        item2.setTitle(getString(R.string.vedic_horo_capital));
        item2.setCaption(getString(R.string.vadic_horo_caption));
        item2.setImage(R.drawable.horoscope);
        menuItems.add(item2);

       HoroscopeItem item3 = new HoroscopeItem();
        item3.setTitle(getString(R.string.panchanga_capital));
        item3.setCaption(getString(R.string.panchanga_caption));
        item3.setImage(R.drawable.panchanga1);
        menuItems.add(item3);

       HoroscopeItem item4 = new HoroscopeItem();
        item4.setTitle(getString(R.string.horoscope_match_capital));
        item4.setCaption(getString(R.string.marriage_match_caption));
        item4.setImage(R.drawable.matchmaking);
        menuItems.add(item4);

       HoroscopeItem item5 = new HoroscopeItem();
        item5.setTitle(getString(R.string.premium_service_cap));
        item5.setCaption(getString(R.string.premium_service_tag));
        item5.setImage(R.drawable.premium_service);
        menuItems.add(item5);

        HoroscopeItem item6 = new HoroscopeItem();
        item6.setTitle(getString(R.string.premium_transit_cap));
        item6.setCaption(getString(R.string.premium_transit_tag));
        item6.setImage(R.drawable.premium_transit);
        menuItems.add(item6);


    }

    /**
     * Reads the platform's status_bar_height dimension, and returns 0 when the resource is not
     * found.
     */
    int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");

        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Reads actionBarSize from the current theme, and returns 0 if the theme does not define it.
     */
    int getActionBarHeight() {
        // Calculate ActionBar height
        TypedArray styledAttributes = getTheme().obtainStyledAttributes(new int[]{android.R.attr.actionBarSize});
        int actionBarHeight = (int) styledAttributes.getDimension(0, 0F);
        styledAttributes.recycle();
        return actionBarHeight;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        // Called after finish, this replaces the default exit animation with the
        // scale-and-translate pair.
        overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.horoscope);
        // The data request starts before the views are built; setupViews does not wait for it to
        // finish.
        if (AppUtils.isLoggedIn(this))
            fetchHoroscopeData();
        setupViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        userProfile = AppUtils.loadProfile(this);
        TextView userTitle = findViewById(R.id.user_title);

        userTitle.setText(userProfile.getName());

        SharedPreferences preferences = getSharedPreferences("AppSettings", 0);
        // The badge shows only for a non-zero count. A missing key or a count of 0 hides it.
        if (preferences.contains("notification_count")) {
            int notificationCount = preferences.getInt("notification_count", 0);
            if (notificationCount != 0) {
                notificationBadge.setVisibility(View.VISIBLE);
                notificationBadge.setText(String.valueOf(notificationCount));
            } else
                notificationBadge.setVisibility(View.GONE);

        } else
            notificationBadge.setVisibility(View.GONE);
        // Remote config is set up again and fetched on every resume, not only on the first launch.
        remoteConfig = FirebaseRemoteConfig.getInstance();

        FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder()
                .setDeveloperModeEnabled(false)
                .build();
        remoteConfig.setConfigSettings(settings);
        remoteConfig.setDefaults(R.xml.remote_config_defaults);
        try {
            this.fetchRemoteConfig();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Positions 0 and 1 open when the profile has the matching ID or the user is logged in.
     * Positions 2 to 5 need a login, and 4 and 5 also log an analytics event before opening
     * AddOnProducts, with 5 adding PRODUCT_CATEGORY TRANSIT. Any other position does nothing.
     */
    void onMenuItemClick(int pos) {
        switch (pos) {
            case 0:
                if ((AppUtils.loadProfile(this) != null && AppUtils.loadProfile(this).getDailyId() != null)) {
                    startActivity(new Intent(this, DailyHoroscopeTab.class));
                    overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                } else if (AppUtils.isLoggedIn(this)) {
                    startActivity(new Intent(this, DailyHoroscopeTab.class));
                    overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                } else
                    showLoginRequired();
                break;
            case 1:
                if ((AppUtils.loadProfile(this) != null && AppUtils.loadProfile(this).getHoroscopeId() != null)) {
                    startActivity(new Intent(this, Horoscope.class));
                    overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                } else if (AppUtils.isLoggedIn(this)) {
                    startActivity(new Intent(this, Horoscope.class));
                    overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                } else
                    showLoginRequired();
                break;
            case 2:
                if (AppUtils.isLoggedIn(this)) {
                    startActivity(new Intent(this, Panchanga.class));
                    overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                } else
                    showLoginRequired();
                break;
            case 3:
                if (AppUtils.isLoggedIn(this)) {
                    startActivity(new Intent(this, MatchMakingProfile.class));
                    overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                } else
                    showLoginRequired();
                break;
            case 4:
                if (AppUtils.isLoggedIn(this)) {
                    Intent intent = new Intent(this, AddOnProducts.class);
                    Bundle bundle = new Bundle();
                    bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "premium_horoscope_clicked");

                    //Logs an app event.
                    analytics.logEvent("premium_horoscope_clicked", bundle);
                    startActivity(intent);
                    overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                } else
                    showLoginRequired();
                break;
            case 5:
                if (AppUtils.isLoggedIn(this)) {
                    Intent transitIntent = new Intent(this, AddOnProducts.class);
                    transitIntent.putExtra("PRODUCT_CATEGORY", "TRANSIT");
                    Bundle bundle = new Bundle();
                    bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "premium_transit_clicked");

                    //Logs an app event.
                    analytics.logEvent("premium_transit_clicked", bundle);
                    startActivity(transitIntent);
                    overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                } else
                    showLoginRequired();
                break;
        }
    }
}
