/*
 * Shows a user's daily horoscope predictions as swipeable pages in a ViewPager, with a page
 * indicator and tabs. On each resume, loadPredictions reads the profile and either parses the
 * prediction JSON stored on it or asks the server through fetchPredictions, whose response goes to
 * PredictionFetchCallback. parsePredictionJson turns the JSON into the static predictions list and
 * picks a window of entries around the current date. setupPager then rebuilds the adapter with one
 * DayFragment per entry. The static currentIndex links parsing, the adapter's getItem,
 * showPromoDialog and setupPager: the page after currentIndex shows a caption in place of its
 * content until isAlreadyShown matches its title. Google account linking and payment results
 * arrive in onActivityResult, and the launcher badge count is updated on resume.
 */
package com.alvorio.dailyhoroscope.Activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alvorio.dailyhoroscope.NotificationHelper;
import com.alvorio.dailyhoroscope.components.AccountLinkDialog;
import com.alvorio.dailyhoroscope.components.MessageDialog;
import com.alvorio.dailyhoroscope.components.pageindicatorview.PageIndicatorView;
import com.alvorio.dailyhoroscope.fragment.DayFragment;
import com.alvorio.dailyhoroscope.helper.ApiConfig;
import com.alvorio.dailyhoroscope.helper.ApiRequest;
import com.alvorio.dailyhoroscope.helper.AppConstants;
import com.alvorio.dailyhoroscope.helper.AppUtils;
import com.alvorio.dailyhoroscope.helper.HandleAnonymousLogin;
import com.alvorio.dailyhoroscope.MyApplication;
import com.alvorio.dailyhoroscope.profile.Feature;
import com.alvorio.horoscope.hindi.R;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DailyHoroscopeTab extends BaseActivity {

    ViewPager viewPager;
    PageIndicatorView pageIndicator;
    /**
     * Linked to viewPager again each time parsePredictionJson rebuilds the adapter.
     */
    public static TabLayout tabLayout;
    DayPagerAdapter pagerAdapter;
    /**
     * Shared static list of the pages on screen; parsePredictionJson clears and refills it, and
     * DayPagerAdapter.getItem reads it by page position.
     */
    public static List<Feature> predictions;
    public static Dialog promoDialog;
    public static Dialog introDialog;
    /**
     * Index of the current prediction page; getItem and showPromoDialog treat the page at
     * currentIndex + 1 as the one not yet shown. It starts at 3 and is set by parsePredictionJson,
     * then set again by setupPager.
     */
    static int currentIndex = 3;
    /**
     * Read from the JSON caption node; getItem shows it in place of the locked page's content
     * after filling in the <dh_end_date> marker.
     */
    String captionTitle;
    String captionSubtitle;
    com.alvorio.dailyhoroscope.profile.UserProfile userProfile;
    Button primaryButton;
    Button secondaryButton;
    public static String cachedPrediction;
    /**
     * Shared by showSyncDialog and onActivityResult; its owner activity decides whether a new one
     * is built.
     */
    static ProgressDialog syncProgressDialog;
    /**
     * Set true when parsePredictionJson starts a fresh request because the cached data is stale,
     * which makes it skip building pages from that data.
     */
    boolean fromCache = false;
    /**
     * True while the JSON being parsed came from the stored profile; it enables the staleness
     * check and the refetch after a parse failure.
     */
    boolean useCachedData = true;
    /**
     * Set from the payment result in onActivityResult and from isAlreadyShown in setupPager, where
     * it decides whether the pager opens on the last page.
     */
    boolean purchased = false;
    private Tracker tracker;
    HandleAnonymousLogin anonymousLogin;
    FirebaseAnalytics analytics;
    SharedPreferences notificationPrefs;
    SharedPreferences.Editor prefsEditor;
    /**
     * Filled from notification_config by parsePredictionJson; scheduleNotifications needs it to be
     * set first.
     */
    String[] notificationDays;
    String placeholder = "null";
    boolean hasRedirected = false;
    TextView dateView;
    MessageDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dailyhoro_tabview);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(R.string.daily_horoscope));
        }

        analytics = FirebaseAnalytics.getInstance(this);
        analytics.setCurrentScreen(this, "Daily Predictions", null);
        tracker = ((MyApplication) getApplication()).getDefaultTracker();
        anonymousLogin = new HandleAnonymousLogin();

        notificationPrefs = getSharedPreferences("NOTIFICATION_PREF", Context.MODE_PRIVATE);
        long notificationTime = notificationPrefs.getLong("time_value", 0);
        long currentTime = System.currentTimeMillis();
        if (currentTime > notificationTime) {
            if (userProfile != null) {
                String preferredLanguage = userProfile.getHoroscopeInput();
            }
        }

        toolbar.setNavigationIcon(R.drawable.backarrow);
        toolbar.setNavigationOnClickListener(new DailyTabBackListener(this));

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        tabLayout = (TabLayout) findViewById(R.id.tabs);

        // Four DayFragments give the pager pages before onResume loads any data; setupPager later
        // replaces this adapter with one sized to the predictions.
        pagerAdapter = new DayPagerAdapter(getSupportFragmentManager());
        pagerAdapter.addFragment(new DayFragment(), "");
        pagerAdapter.addFragment(new DayFragment(), "");
        pagerAdapter.addFragment(new DayFragment(), "");
        pagerAdapter.addFragment(new DayFragment(), "");

        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(1);

        // The first argument reverses the drawing order, so pages are drawn last to first while
        // ScalePageTransformer scales them.
        viewPager.setPageTransformer(true, new ScalePageTransformer());

        pageIndicator = (PageIndicatorView) findViewById(R.id.pageIndicatorView);
        viewPager.addOnPageChangeListener(new DailyPageChangeListener(this));

        AppUtils.trackScreen(tracker, "Daily Horoscope");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the badge and the pages refresh each time the user comes back,
        // not only when the screen is first created.
        updateNotificationCount();
        loadPredictions();
    }

    /**
     * Stored JSON is reused only when it is non-empty and the language saved for this user id
     * equals AppConstants.language. Otherwise a server request is sent and the pages wait for its
     * response. The first-launch check runs on every call.
     */
    private void loadPredictions() {

        // Fetch user profile info
        userProfile = AppUtils.getUserProfile(this);

        TextView userTitle = (TextView)findViewById(R.id.user_title);
        userTitle.setText(userProfile.getName());

        // A new list on each load; parsePredictionJson clears it again before filling it.
        predictions = new ArrayList<>();

        // fetch user prediction from local storage
        SharedPreferences sharedPreferences = getSharedPreferences(getString(R.string.pref_daily_horo_file_key), Context.MODE_PRIVATE);
        // The key combines "lang" with the user id, so each profile keeps its own saved language.
        String langType = sharedPreferences.getString("lang"+ userProfile.getId(),"");

        // local storage has no valid prediction data fetch from server
        if (userProfile.getPredictionData() == null || userProfile.getPredictionData().isEmpty() || !langType.equals(AppConstants.language)) {
            fetchPredictions(userProfile.getHoroscopeInput());
        } else { // load predictions
            parsePredictionJson(userProfile.getPredictionData());
            useCachedData = true;
        }

        // Check if this is the first time the app is launched
        if (isFirstLaunch()) {
            showIntroDialog();
        }
    }

    /**
     * Show dialog for linking user account
     */
    final void showAccountLinkDialog() {
        AccountLinkDialog accountLinkDialog = new AccountLinkDialog(this, getString(R.string.account_link_daily_prediction), null);

        // Button text, heading and outside-touch behaviour are set after show(). Actions go to
        // AccountLinkListener, which receives both this activity and the dialog.
        accountLinkDialog.show();
        accountLinkDialog.setButtonText(getString(R.string.btn_text_continue));
        accountLinkDialog.setHeading(getString(R.string.link_account_title));
        accountLinkDialog.setCanceledOnTouchOutside(true);

        accountLinkDialog.setOnActionListener(new AccountLinkListener(this, accountLinkDialog));
    }

    /**
     * Update the counter for notification
     */
    private void updateNotificationCount() {
        SharedPreferences sharedPref = getSharedPreferences("AppSettings", Context.MODE_PRIVATE);
        prefsEditor = sharedPref.edit();
        int notificationCount = sharedPref.getInt("notification_count", 0);
        int countFromPushNotification = sharedPref.getInt("prediction_push_count", 0);

        // Badge count is the stored total minus the pushes counted for predictions. For example, 5
        // total and 2 prediction pushes leave 3 on the launcher icon, and a result of 0 removes
        // the badge. The push counter is then reset, and both writes are saved by the single
        // apply().
        notificationCount = notificationCount - countFromPushNotification;
        prefsEditor.putInt("notification_count", notificationCount);

        if (notificationCount == 0) {
            me.leolin.shortcutbadger.ShortcutBadger.removeCount(this);
        } else {
            me.leolin.shortcutbadger.ShortcutBadger.applyCount(this, notificationCount);
        }

        prefsEditor.putInt("prediction_push_count", 0);
        prefsEditor.apply();
    }

    /**
     * Parses a full English month name, a two-digit day, a comma, the year, and then 12-hour time
     * with an AM/PM marker. It returns null when parsing fails, and callers then fall back to the
     * raw text or skip the date check.
     */
    private Calendar parseCalendar(String calendarDate) {
        SimpleDateFormat sdf = new SimpleDateFormat("MMMM dd, yyyy hh:mm a", Locale.ENGLISH);
        Date date;
        Calendar calendar;
        try {
            date = sdf.parse(calendarDate);
            calendar = Calendar.getInstance();
            calendar.setTime(date);
            return calendar;
        } catch (Exception e) {

        }
        return null;
    }

    /**
     * Uses the same pattern as parseCalendar and returns true only when parsing succeeds;
     * parsePredictionJson uses it before reformatting the till text.
     */
    private boolean isValidDate(String dateString) {
        SimpleDateFormat sdf = new SimpleDateFormat("MMMM dd, yyyy hh:mm a", Locale.ENGLISH);
        try {
            Date date = sdf.parse(dateString);
            return true;
        } catch (Exception e) {

        }
        return false;
    }

    /**
     * Shows notification for new predictions
     */
    final void showPredictionNotification(String time) {

        // The profile is read fresh so the greeting uses the current name. The intent reopens this
        // activity, time is passed to NotificationHelper unchanged, and the profile is refreshed
        // after posting.
        com.alvorio.dailyhoroscope.profile.UserProfile userProfile = AppUtils.getUserProfile(this);
        NotificationHelper notificationHelper = new NotificationHelper(this);
        Intent intent = new Intent(this, DailyHoroscopeTab.class);

        String title = getString(R.string.app_name);
        String message = getString(R.string.hi) + " " + userProfile.getName() + getString(R.string.prediction_ready_txt);

        notificationHelper.showNotification(title, message, intent, time);
        com.alvorio.dailyhoroscope.profile.UserProfile.refresh(this);
    }

    /**
     * Schedule push notification for each configured day
     */
    final void scheduleNotifications(String time) {

        // Schedules one notification for each entry of notificationDays, all with the same title,
        // body and time. notificationDays must have been filled by parsePredictionJson and
        // userProfile by loadPredictions, or the field reads throw.
        NotificationHelper notificationHelper = new NotificationHelper(this);
        String title = getString(R.string.app_name);
        String body = getString(R.string.hi) + " " + userProfile.getName() + getString(R.string.prediction_ready_txt);

        for (int i = 0; i < notificationDays.length; i++) {
            notificationHelper.scheduleNotification(title, body, time, notificationDays[i]);
        }
    }

    /**
     * Check if user is launching the app for the first time
     * @return Boolean : TRUE if first launch else FALSE
     */
    boolean isFirstLaunch() {
        // Every call increments launch_count, so only a call that finds it at 0 returns true.
        // Because loadPredictions runs on each resume, the count grows by one per resume: 0 gives
        // true and stores 1, and later calls see 1, 2 and so on and return false.
        SharedPreferences sharedPref = getSharedPreferences("AppSettings", Context.MODE_PRIVATE);
        int launchCount = sharedPref.getInt("launch_count", 0);

        // Check launch count
        Boolean isFirstLaunch = launchCount == 0;

        // Increment launch count
        launchCount++;

        // Save updated launch count
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putInt("launch_count", launchCount);
        editor.apply();

        return isFirstLaunch;
    }

    /**
     * Show introductory dialog
     */
    void showIntroDialog() {
        // Kept in a static field; its dismissal is handled by IntroDismissListener, which is bound
        // to this activity.
        introDialog = new IntroDialog(this, this, R.style.CustomDialogOverlay);
        introDialog.show();

        introDialog.setOnDismissListener(new IntroDismissListener(this));
    }

    /**
     * Parse predictions json
     * @param response Response of prediction json
     */
    void parsePredictionJson(String response) {
        // Expects an object with a data array of entries, a caption object with title and
        // subtitle, and a notification_config array of objects with day. Each entry has a title
        // object holding from and to, plus a data string. Any missing key throws into the outer
        // catch, which refetches when the JSON was cached and then closes the activity.
        List<Feature> featureItem = new ArrayList<>();

        // clear old predictions
        predictions.clear();

        try {
            JSONObject jsonObject = new JSONObject(response);
            JSONArray jsonArray = jsonObject.getJSONArray("data");
            JSONObject captionNode = jsonObject.getJSONObject("caption");
            captionTitle = captionNode.getString("title");
            captionSubtitle = captionNode.getString("subtitle");
            JSONArray notificationStatusConfig = jsonObject.getJSONArray("notification_config");
            // This pass only reads each entry's title object, so an entry without one fails here
            // before any page is built.
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject feedObj = jsonArray.getJSONObject(i);
                JSONObject titleObj = feedObj.getJSONObject("title");

            }

            notificationDays = new String[notificationStatusConfig.length()];

            for (int i = 0; i < notificationStatusConfig.length(); i++) {
                JSONObject feedObj = notificationStatusConfig.getJSONObject(i);
                notificationDays[i] = feedObj.getString("day");
            }

            // -1 means no current entry has been found yet; the server-data branch or the date
            // loop below sets it.
            int selectedIndex = -1;

            try {
                // The last entry's start date decides staleness. With cached data, a start before
                // now sends a fresh request, and fromCache keeps the stale entries from being
                // turned into pages.
                JSONObject feedLast = jsonArray.getJSONObject(jsonArray.length()-1);
                JSONObject dateObj = feedLast.getJSONObject("title");
                String fromDate = dateObj.getString("from");
                Calendar currentDate = Calendar.getInstance();
                Calendar startDate = parseCalendar(fromDate);

                if(useCachedData) {
                    Boolean fetchLatest = false;

                    if (startDate != null) {
                        if (startDate.compareTo(currentDate) == -1) {
                            fetchLatest = true;
                        }
                    }

                    if (fetchLatest) {
                        com.alvorio.dailyhoroscope.profile.UserProfile userProfile = AppUtils.getUserProfile(this);
                        // Fetch fresh prediction
                        if (userProfile != null) {
                            if (userProfile.getHoroscopeInput() != null) {
                                fetchPredictions(userProfile.getHoroscopeInput());
                                fromCache = true;
                            }
                        }
                    }
                }else{
                    // With server data, the second-to-last entry is the default current one; for
                    // example, 7 entries give index 5 unless the date loop finds a later start.
                    fromCache = false;
                    selectedIndex = jsonArray.length()-2;
                }
            } catch(Exception ex){
                ex.printStackTrace();
                // A failure while reading the last entry's date closes the screen.
                finish();
            }

            // Builds one Feature per entry, in order, up to the first entry whose start is after
            // now. That entry is still added, and the one before it becomes current.
            if (!fromCache) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    Feature feature = new Feature();

                    JSONObject feedObj = jsonArray.getJSONObject(i);
                    JSONObject titleObj = feedObj.getJSONObject("title");

                    String from = titleObj.getString("from");
                    String to = titleObj.getString("to");

                    Calendar currentDate = Calendar.getInstance();
                    Calendar startDate = parseCalendar(from);

                    String content = feedObj.getString("data");
                    // The title falls back to the raw from text when it does not parse; till is
                    // reformatted only when it parses.
                    feature.setTitle(startDate != null ? formatDisplayDate(startDate) : from);
                    if (isValidDate(to)) {
                        to = formatDisplayDate(parseCalendar(to));
                    }
                    feature.setTill(to);
                    feature.setContent(content);

                    featureItem.add(feature);

                    if (startDate != null) {
                        try {
                            // If the start date is after the current date then break the loop
                            if (startDate.after(currentDate)) {

                                // Example: if entry 3 is the first to start after now,
                                // selectedIndex and currentIndex become 2 (currentIndex is clamped
                                // to at least 0). A ReminderThread is also started with entry 3's
                                // start written as yyyy-MM-dd HH:mm:ss in 24-hour time.
                                selectedIndex = i - 1;
                                currentIndex = selectedIndex;
                                if (currentIndex <= 0)
                                    currentIndex = 0;

                                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
                                String strDate = simpleDateFormat.format(startDate.getTime());

                                ReminderThread reminderThread = new ReminderThread(this, strDate);
                                reminderThread.start();
                                break;
                            }
                        } catch (NullPointerException ex) {
                            ex.printStackTrace();
                        }
                    }
                }

                // Load current prediction
                int selectedIndexEnd = selectedIndex + 1;

                // Clamp start index to avoid exception
                selectedIndex = selectedIndex - 3;
                // The window runs from up to three entries before the current one through the one
                // after it. In the example above, 2 gives indexes 0 to 3, while a selectedIndex
                // still at -1 gives index 0 alone. Indexes past the end of the list are skipped by
                // the catch below.
                if (selectedIndex < 0) selectedIndex = 0;

                for (int index = selectedIndex; index <= selectedIndexEnd; index++) {
                    try {
                        // Retrieve the selected prediction
                        Feature feature = featureItem.get(index);
                        predictions.add(feature);
                    } catch (IndexOutOfBoundsException ex) {
                        ex.printStackTrace();
                    }
                }

                // setupPager replaces the adapter and recomputes currentIndex from the list size,
                // so the value set in the loop above is overwritten here.
                setupPager(viewPager);
                tabLayout.setupWithViewPager(viewPager);

                // Show the pager once the message dialog is no longer showing
                if(loadingDialog != null && !loadingDialog.isShowing()){
                    if(viewPager != null && viewPager.getVisibility() == View.INVISIBLE) {
                        viewPager.setVisibility(View.VISIBLE);
                    }
                }
            }
        } catch (Exception e) {
            // On any parse error, a fresh request is sent if the JSON came from the profile, and
            // the activity is closed in either case.
            if(useCachedData) fetchPredictions(userProfile.getHoroscopeInput());
            e.printStackTrace();
            finish();
        }
    }

    /**
     * Show promotional dialog for paid prediction on screen
     */
    void showPromoDialog(String endDate) {
        // Checks the page after currentIndex: if isAlreadyShown matches its title, nothing is
        // shown; otherwise a PromoDialog is created with endDate. When that page does not exist,
        // the exception is logged and no dialog appears.
        try {
            String checkName = predictions.get(currentIndex + 1).getTitle();
            Boolean isValid = isAlreadyShown(checkName);

            if(!isValid) {
                promoDialog = new PromoDialog(this, this, R.style.CustomDialogOverlay, endDate);

                if (!promoDialog.isShowing()) {
                    promoDialog.show();
                }
                promoDialog.setOnDismissListener(new PromoDismissListener(this));
            }
        }  catch (IndexOutOfBoundsException ex) {
            ex.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Google sign-in result. On success, a sync dialog is made sure to exist for this
        // activity, a conversion event is logged, and HandleAnonymousLogin.linkWithCredentials is
        // called with the account and that dialog. On failure, any visible sync dialog is
        // dismissed and a failure event is logged.
        if (requestCode == 9001) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            if (result.isSuccess()) {
                // A dialog owned by another activity instance is not reused, because it is tied to
                // that activity's window.
                if (syncProgressDialog == null || syncProgressDialog.getOwnerActivity() != DailyHoroscopeTab.this) {
                    showSyncDialog(DailyHoroscopeTab.this);
                    syncProgressDialog.setOwnerActivity(DailyHoroscopeTab.this);
                }

                if (!syncProgressDialog.isShowing()) {
                    syncProgressDialog.show();
                }
                GoogleSignInAccount acct = result.getSignInAccount();
                // Build Bundle for Event Data
                Bundle bundle = new Bundle();
                bundle.putString("item_name", "Anonymous converted to Google Account");
                analytics.logEvent("anonymous_to_google_converted", bundle);
                new HandleAnonymousLogin().linkWithCredentials(acct, DailyHoroscopeTab.this, "daily_horoscope_report", null, null, syncProgressDialog);
            } else {
                if (syncProgressDialog != null && syncProgressDialog.isShowing()) {
                    syncProgressDialog.dismiss();
                }

                Bundle bundle = new Bundle();
                bundle.putString("item_name", "link with google failed");
                analytics.logEvent("anonymous_login_linking_failed", bundle);
            }
        }
        // Payment result: purchased comes from the GP_SUCCESS extra, which defaults to false, and
        // the success or failure event is logged under the same purchase_type.
        if (requestCode == 2001) {
            if (resultCode == RESULT_OK && data != null) {
                purchased = data.getBooleanExtra("GP_SUCCESS", false);
                Bundle bundle = new Bundle();
                bundle.putString("purchase_type", "daily_horoscope_tab");
                analytics.logEvent("daily_prediction_payment_success", bundle);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("purchase_type", "daily_horoscope_tab");
                analytics.logEvent("daily_prediction_payment_failed", bundle);
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
    }

    /**
     * Keeps pages and titles in two parallel lists that addFragment keeps aligned. getItem returns
     * the stored fragment with arguments taken from the static predictions list at the same
     * position.
     */
    class DayPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {

        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public DayPagerAdapter(androidx.fragment.app.FragmentManager fm) {
            super(fm);

        }

        @Override
        public Fragment getItem(final int position) {
            // Arguments are set only when predictions has an entry at this position; otherwise the
            // fragment is returned unchanged.
            Fragment newFragment = fragments.get(position);
            Bundle args = new Bundle();
            try {
                if (position < predictions.size()) {
                    args.putString("title", predictions.get(position).getTitle());
                    args.putString("till", "Till " + predictions.get(position).getTill());
                    args.putString("content", predictions.get(position).getContent());

                    // The page right after currentIndex is shown as a caption until isAlreadyShown
                    // finds its title. Its title and till are blanked, and its content becomes
                    // captionTitle with <dh_end_date> replaced by the current page's till text.
                    // For example, currentIndex 2 locks page 3 and fills in page 2's till.
                    if (position == currentIndex + 1 && !isAlreadyShown(predictions.get(position).getTitle())) {
                        args.putString("title", "");
                        args.putString("till", "");
                        args.putString("content", captionTitle.replace("<dh_end_date>", predictions.get(currentIndex).getTill()));
                    }
                    args.putInt("position", position);
                    newFragment.setArguments(args);
                }
            } catch (IndexOutOfBoundsException ex) {
                ex.printStackTrace();
            }
            return newFragment;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public long getItemId(int position) {
            // Each page has its own id, so the pager takes this adapter's pages (getItem) rather
            // than the placeholders it finds under a position's id.
            return System.identityHashCode(fragments.get(position));
        }

        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

    }

    public class ScalePageTransformer implements ViewPager.PageTransformer {

        /**
         * The scale transformPage reaches at one full page offset, since 1 - 0.3 = 0.7.
         */
        final float minScale = 0.7f;

        @Override
        public void transformPage(View view, float position) {

            float scaleFactor;
            // position is the page's offset from the centre page. Left pages pivot on their right
            // edge and right pages on their left edge, so both shrink toward the middle. The scale
            // is 1 - 0.3 × |position|: -1 gives 0.7, 0 gives 1 and 0.5 gives 0.85.
            if(position < 0){
                scaleFactor = 0.3f *position + 1;
                try {
                    view.setPivotX(view.getWidth());
                    view.setPivotY(view.getHeight() / 2);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }else{
                scaleFactor = -0.3f *position + 1;
                try {
                    view.setPivotX(0);
                    view.setPivotY(view.getHeight() / 2);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            try {
                view.setScaleX(scaleFactor);
                view.setScaleY(scaleFactor);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Compares checkName with the title recorded for the current profile id. It looks first in the
     * in-memory map AppConstants.purchasedPredictions, then in the prediction preferences under
     * the id as a string. A mismatch in memory still falls through to preferences; a profile id of
     * 0 or no stored entry gives false.
     */
    Boolean isAlreadyShown(String checkName){
        com.alvorio.dailyhoroscope.profile.UserProfile userProfile = AppUtils.getUserProfile(this);

        // Check if data is present in memory
        HashMap memoryCache = AppConstants.purchasedPredictions;
        if(memoryCache != null){
            if(memoryCache.containsKey(userProfile.getId())){
                Object cachedPrediction = AppConstants.purchasedPredictions.get(userProfile.getId());
                if(cachedPrediction.equals(checkName)){
                    return true;
                }
            }
        }

        if(userProfile != null && userProfile.getId() != 0) {
            // Check if data is in shared preference
            SharedPreferences sharedPreferences = getSharedPreferences(getString(R.string.pref_daily_horo_file_key), Context.MODE_PRIVATE);
            if(sharedPreferences.contains(String.valueOf(userProfile.getId()))){
                String cachedPrediction = sharedPreferences.getString(String.valueOf(userProfile.getId()), "");
                return (cachedPrediction.equals(checkName));
            } else {
               return false;
            }
        }
        return false;
    }

    /**
     * Calls the server for new predictions if not cached locally
     *
     * @param preferredLanguage Prediction request input JSON
     */
    void fetchPredictions(String preferredLanguage) {
        // The argument is treated as the JSON request input, and reportLanguage is added to it; if
        // it does not parse, the text is sent unchanged. The request carries start 0, upto 10 and
        // a DAILY-HORO request tag. A null argument sends nothing.
        if(preferredLanguage != null) {
            String jsonInput = preferredLanguage;

            try {
                JSONObject jsonObject = new JSONObject(jsonInput);
                jsonObject.put("reportLanguage", AppUtils.getReportLanguage(this));
                jsonInput = jsonObject.toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }

            HashMap<String, String> params = new HashMap<>();
            params.put("input", jsonInput);
            params.put("start", "0");
            params.put("upto", "10");

            String requestTag = AppUtils.getRequestTag("DAILY-HORO");
            params.put("rt", requestTag);

            String predictionsUrl = ApiConfig.DAILY_HOROSCOPE_URL;
            // The response is handled by PredictionFetchCallback bound to this activity, not by
            // this method.
            ApiRequest apiRequest = new ApiRequest(new PredictionFetchCallback(this));
            apiRequest.post(this, predictionsUrl, params);

        }
    }
    /**
     * Display the Google sync progress dialog to the user
     */
    static void showSyncDialog(Context context) {
        DailyHoroscopeTab.syncProgressDialog = new ProgressDialog(context);
        DailyHoroscopeTab.syncProgressDialog = ProgressDialog.show(context,
                null,context.getResources().getString(R.string.please_wait_google_sync),
                false, true);
        // The dialog is stored in the shared static field that onActivityResult checks. Back
        // cancels it, but a tap outside does not.
        DailyHoroscopeTab.syncProgressDialog.setCancelable(true);
        DailyHoroscopeTab.syncProgressDialog.setCanceledOnTouchOutside(false);
        DailyHoroscopeTab.syncProgressDialog.show();
    }

    /**
     * Populate all the prediction content as fragments
     *
     * @param viewPager View pager to load predictions
     */
    private void setupPager(ViewPager viewPager) {
        // Builds a new adapter with one DayFragment per prediction and then picks the start page.
        // currentIndex becomes count - 2 (at least 0), and the pager opens on the last page when
        // isAlreadyShown matches its title, otherwise on the second-to-last. For example, 4
        // predictions give currentIndex 2 and open page 3 or page 2. The list must hold at least
        // one entry, because the last title is read unconditionally.
        pagerAdapter = new DayPagerAdapter(getSupportFragmentManager());

        for (int i = 0; i < predictions.size(); i++) {
        try {
            pagerAdapter.addFragment(new DayFragment(), "\uD83D\uDCDD");
        } catch (IndexOutOfBoundsException ex) {
            ex.printStackTrace();
        }
    }

        viewPager.setAdapter(pagerAdapter);
        pageIndicator.setViewPager(viewPager);
        if(predictions != null) {
            if (pagerAdapter != null) {
                String checkName = predictions.get(pagerAdapter.getCount() -1).getTitle();
                purchased = isAlreadyShown(checkName);

                if (pagerAdapter.getCount() - 2 > 0) {
                    currentIndex = pagerAdapter.getCount() - 2;
                } else {
                    currentIndex = 0;
                }
                try {
                  viewPager.setCurrentItem((purchased) ? (pagerAdapter.getCount() - 1) : (pagerAdapter.getCount() - 2));
                } catch (IndexOutOfBoundsException ex){
                    ex.printStackTrace();
                }
            }
        }
    }

    /**
     * Takes date object and formats it for displaying on the app screen
     * @param date Date object
     * @return String Formatted date
     */
    private String formatDisplayDate(Calendar date) {
        // Compared with the parsing pattern, this adds the full English weekday name and drops the
        // comma after the day.
        SimpleDateFormat formattedDate = new SimpleDateFormat("EEEE, MMMM dd yyyy hh:mm a", Locale.ENGLISH);
        return formattedDate.format(date.getTime());
    }
}
