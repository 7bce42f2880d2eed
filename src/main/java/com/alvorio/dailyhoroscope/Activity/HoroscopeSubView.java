/*
 * Shows one chosen section of the user's stored horoscope as a one-column list of title and
 * content cards. onCreate reads the SUB-ITEM extra and uses it twice: to pick a localized screen
 * title, and, through sectionOrder, to pick which entry of the stored JSON "section" array
 * parseSections turns into SectionItem rows for HoroscopeSectionAdapter. For each sub-item,
 * getContentFlag decides whether its "content" or its "default" text is shown. onCreate also
 * starts a Remote Config fetch and, when online, sends a subscription-status request through
 * checkSubscription, whose wait dialog handleStatusResponse closes after storing the parsed code.
 */
package com.alvorio.dailyhoroscope.Activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.widget.Button;

import com.alvorio.dailyhoroscope.adapter.HoroscopeSectionAdapter;
import com.alvorio.dailyhoroscope.helper.ApiConfig;
import com.alvorio.dailyhoroscope.helper.ApiRequest;
import com.alvorio.dailyhoroscope.helper.AppConstants;
import com.alvorio.dailyhoroscope.helper.AppUtils;
import com.alvorio.dailyhoroscope.MyApplication;
import com.alvorio.dailyhoroscope.profile.SectionItem;
import com.alvorio.dailyhoroscope.profile.UserProfile;
import com.alvorio.dailyhoroscope.utilities.DatabaseHandler;
import com.alvorio.horoscope.hindi.R;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HoroscopeSubView extends  BaseActivity {

    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    HoroscopeSectionAdapter adapter;
    UserProfile userProfile;
    Button buyNowButton;
    Button sampleReportButton;
    /**
     * Indexed directly by subItem; the English, Hindi and Tamil arrays each hold eight entries in
     * the same order, so subItem must be 0 to 7 or setTitle throws ArrayIndexOutOfBoundsException.
     */
    String[] englishTitles = {"Birth Details", "Favourable Periods", "Bhava Predictions", "Dasa Predictions", "Kuja Dosha", "Remedies", "Yogas"
            , "Transit Predictions"};


    String[] hindiTitles = {"जन्म विवरण", "शुभ काल", "भाव भविष्यवाणी", "दशा भविष्यवाणी", "कुज दोष", "उपाय", "योग", "पारगमन पूर्वानुमान"};
    String[] tamilTitles = {"பிறந்த விவரங்கள்", "உகந்த காலங்கள்", "பாவ பலன்கள்", "தசை கணிப்புகள்", "செவ்வாய் தோஷம்", "பரிகாரங்கள்", "\u0baf\u0bc7\u0bbe\u0b95\u0b99\u0bcd\u0b95\u0bb3\u0bcd", "கோச்சார பலன்கள்"};
    ProgressDialog progressDialog;
    /**
     * Set from the stored JSON's "reqid" key by parseSections; stays empty if parsing fails before
     * that key is read.
     */
    String reqId = "";
    /**
     * Last parsed subscription-status code; stays 0 until handleStatusResponse receives a numeric
     * reply.
     */
    int statusCode = 0;
    private int subItem;
    /**
     * Maps subItem to an index in the stored JSON "section" array, e.g. subItem 1 reads section 7
     * and subItem 6 reads section 2; like the title arrays it has eight entries.
     */
    int[] sectionOrder={0,7,3,4,1,5,2,6};
    List<SectionItem> sections;
    /**
     * Static, so the URL built on first creation is reused by later instances in the same process;
     * it is rebuilt only while null or empty.
     */
    static String sampleReport;
    private Tracker tracker;

    FirebaseAnalytics analytics;
    FirebaseRemoteConfig remoteConfig;
    @Override
    public void onBackPressed() {
        // finish runs after the default back handling, then the scale and translate pair replaces
        // the default exit animation.
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.horoscopesubview);

        analytics = FirebaseAnalytics.getInstance(this);
        analytics.setCurrentScreen(this, getString(R.string.vedic_horoscope), null);

        tracker = ( (MyApplication) getApplication()).getTracker();



        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.backarrow);
        toolbar.setNavigationOnClickListener(new NavigationClickListener(this));
        // getExtras() must be non-null, so the launching intent has to carry extras; a missing
        // SUB-ITEM key gives 0, the first title in each array.
        subItem = getIntent().getExtras().getInt("SUB-ITEM", 0);
        // Any language code other than HIN or TAM falls back to the English titles.
        if (AppUtils.getLanguage(this).equals("HIN")) {
            setTitle(hindiTitles[subItem]);

        } else if (AppUtils.getLanguage(this).equals("TAM")) {
            setTitle(tamilTitles[subItem]);

        } else {
            setTitle(englishTitles[subItem]);
        }


        sections = new ArrayList<>();
        recyclerView = (RecyclerView) findViewById(R.id.cardList);
        recyclerView.setHasFixedSize(false);
        layoutManager = new LinearLayoutManager(HoroscopeSubView.this);
        recyclerView.setLayoutManager(layoutManager);
        userProfile = AppUtils.getUserProfile(this);
        DatabaseHandler dbhandler = new DatabaseHandler(this);
        // The profile's stored JSON from the database handler is the only source for the cards on
        // this screen.
        String jsonData = dbhandler.getUserDetails(userProfile.getUserId()).getJsonData();
        dbhandler.close();
        // Must run after sections is created above, because parseSections clears and refills that
        // list.
        parseSections(jsonData);


        remoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings.Builder configSettings = new FirebaseRemoteConfigSettings.Builder();
        // With developer mode off, fetchRemoteConfig passes the one-hour cache age rather than 0.
        configSettings.setDeveloperModeEnabled(false);
        FirebaseRemoteConfigSettings settings = configSettings.build();
        remoteConfig.setConfigSettings(settings);

        // Any exception from starting the fetch is printed and swallowed, so the rest of the
        // screen is still built.
        try {

            fetchRemoteConfig();
        } catch (Exception e) {
            e.printStackTrace();
        }
        adapter = new HoroscopeSectionAdapter(this, sections);


        recyclerView.setAdapter(adapter);

        // Replaces the linear manager set earlier with a one-column grid, which still lays the
        // cards out top to bottom.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));

        // Offline, no subscription check or wait dialog happens and statusCode stays 0.
        if( AppUtils.isNetworkAvailable(this)){
            checkSubscription(this, "in_depth_horoscope_report.749");
        }

        buyNowButton = (Button) findViewById(R.id.buynow);
        buyNowButton.setOnClickListener(new BuyNowClickListener(this));




        final String lang = AppConstants.languageCode;


        if (sampleReport == null || sampleReport.equals(""))
            sampleReport = HoroscopeSampleReport.buildSampleUrl(lang);

        sampleReportButton = (Button) findViewById(R.id.sample_report);
        sampleReportButton.setOnClickListener(new SampleReportClickListener(this));

        AppUtils.trackScreen(tracker, "Vedic Horoscope");
        SharedPreferences sharedPreferences = getSharedPreferences("AppSettings", MODE_PRIVATE);
        // countryCode is overwritten only when a stored value exists; otherwise the current
        // AppConstants value is kept.
        if (sharedPreferences.contains("userCountryCode")) {
            AppConstants.countryCode = sharedPreferences.getString("userCountryCode", "");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Asks Remote Config to fetch with a maximum cache age in seconds, so values fetched within
     * that age are reused. Developer mode lowers the age to 0. Completion is delivered, scoped to
     * this activity, to RemoteConfigFetchListener.
     */
    private void fetchRemoteConfig() {

        long cacheExpiration = 3600; // 1 hour in seconds.
        // The settings built in onCreate disable developer mode, so this branch does not run with
        // them.
        if (remoteConfig.getInfo().getConfigSettings().isDeveloperModeEnabled()) {
            cacheExpiration = 0;
        }
        try {
            remoteConfig.fetch(cacheExpiration).addOnCompleteListener( this, new RemoteConfigFetchListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    /**
     * Flattens one top-level section into the sections list, in display order, and handles three
     * shapes. S4 adds the section's own content, then each sub-item's "default" text. S8 adds only
     * its sub-items, choosing "content" or "default" through getContentFlag. Any other id adds its
     * own content, then its sub-items the same way, where "item" may be an array or a single
     * object. Any other parsing error is printed, and rows added before it stay in the list.
     */
    private void parseSections(String jsonData) {

        try {
            JSONObject jsonObject = new JSONObject(jsonData);

            reqId = jsonObject.getString("reqid");

            JSONArray jsonArray = jsonObject.getJSONArray("section");
            JSONObject obj = jsonArray.getJSONObject(sectionOrder[subItem]);

            // Clearing first keeps a repeated call from appending duplicate rows.
            sections.clear();

            if( obj.get("sectionId").toString().equals("S4")){
                String sectionContent = obj.get("content").toString();
                String sectionTitle = obj.get("title").toString();
                SectionItem item = new SectionItem();
                item.setContent(sectionContent);
                item.setTitle(sectionTitle);
                sections.add(item);
                // obj and jsonArray are reused: from here obj walks the sub-items, so the
                // top-level section object is no longer reachable through it.
                obj=obj.getJSONObject("subsections" ) ;
                jsonArray = obj.getJSONArray("item");
                for(int j=0;j< jsonArray.length(); j++){
                    obj = jsonArray.getJSONObject(j);
                    sectionContent = obj.get("default").toString();
                    sectionTitle = obj.get("title").toString();
                    SectionItem item1 = new SectionItem();
                    item1.setContent(sectionContent);
                    item1.setTitle(sectionTitle);
                    sections.add(item1);
                }

            }else if(obj.get("sectionId").toString().equals("S8")){
                obj=obj.getJSONObject("subsections" ) ;
                jsonArray = obj.getJSONArray("item");
                for(int j=0;j< jsonArray.length(); j++){
                    obj = jsonArray.getJSONObject(j);
                    String sectionID = obj.get("sectionId").toString();
                    //content flag from options.
                    int cFlag = getContentFlag(sectionID);
                    // cFlag 2 selects "content" and anything else selects "default"; e.g. S8B is
                    // listed in the options and gives 0, so "default" is used, while S8A is not
                    // listed and gives 2, so "content" is used.
                    String sectionContent = cFlag == 2 ? obj.get("content").toString() : obj.get("default").toString();
                    String sectionTitle = obj.get("title").toString();
                    SectionItem item1 = new SectionItem();
                    item1.setContent(sectionContent);
                    item1.setTitle(sectionTitle);
                    sections.add(item1);
                }

            }else{

                String sectionContent = obj.get("content").toString();
                String sectionTitle = obj.get("title").toString();
                SectionItem item = new SectionItem();
                item.setContent(sectionContent);
                item.setTitle(sectionTitle);
                sections.add(item);
                try {
                    // When "item" is a single object, getJSONArray throws JSONException and the
                    // catch below reads it as one object.
                    jsonArray = obj.getJSONObject("subsections").getJSONArray("item");
                    for(int j=0;j< jsonArray.length(); j++){
                        obj = jsonArray.getJSONObject(j);
                        String sectionID = obj.get("sectionId").toString();
                        //content flag from options.
                        int cFlag = getContentFlag(sectionID);
                        sectionContent = (cFlag==2) ? obj.get("content").toString() : obj.get("default").toString();
                        sectionTitle = obj.get("title").toString();
                        SectionItem item1 = new SectionItem();
                        item1.setContent(sectionContent);
                        item1.setTitle(sectionTitle);
                        sections.add(item1);
                    }
                }catch(JSONException js) {
                    // "item" holds a single object instead of an array
                    obj = obj.getJSONObject("subsections");
                    obj = obj.getJSONObject("item");
                    String sectionID = obj.get("sectionId").toString();
                    //content flag from options.
                    int cFlag = getContentFlag(sectionID);
                    String sectionContent1 = (cFlag == 2) ? obj.get("content").toString() : obj.get("default").toString();
                    String sectionTitle1 = obj.get("title").toString();
                    SectionItem item1 = new SectionItem();
                    item1.setContent(sectionContent1);
                    item1.setTitle(sectionTitle1);
                    sections.add(item1);
                }

            }

            adapter.refresh();
            recyclerView.requestLayout();


        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    //content flag from options.
    public int getContentFlag(String sectionID) {

         // Only presence in this string matters, not the value after each colon: a listed id
         // returns 0 ("default" text) and any other id returns 2 ("content" text). The lookup is a
         // substring search for the id followed by a colon, e.g. "S4A" finds "S4A:" and returns 0,
         // while "S4G" is absent and returns 2.
         String options = "{S3A:0,S4A:0,S4B:0,S4C:0,S4D:0,S4E:0,S4F:0,S51:0,S52:0,S53:0,S54:0,S55:0,S56:0,S57:0,S58:0,S59:0,S6A:0,S7:0,S7A:0,S8B:0,S9:0}";

        int pos = options.indexOf(sectionID + ":");
        return pos < 0 ? 2 : 0;

    }


    /**
     * Trims the reply and parses it as an integer into statusCode; on NumberFormatException the
     * previous value stays. Either way the wait dialog from checkSubscription is dismissed if it
     * is still showing.
     */
    final void handleStatusResponse(String string) {
        try
        {
            statusCode = Integer.parseInt(string.trim());

        }
        catch ( NumberFormatException e)
        {
            e.printStackTrace();
        }

        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();

        }

    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Shows a wait dialog, unless the activity is already finishing, then sends the sku with the
     * CHECK_SUBSCRIPTION_STATUS request type to the base API URL, with SubscriptionCheckListener
     * receiving the reply. context is cast to Activity, so it must be one.
     */
    public void checkSubscription(Context context, String sku) {

        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(getString(R.string.please_wait));
        if( !((Activity) context).isFinishing() )
            progressDialog.show();
        HashMap<String, String> params = new HashMap<>();
        params.put("sku", sku);
        params.put("rt", AppUtils.getRequestType("CHECK_SUBSCRIPTION_STATUS"));


        String url = ApiConfig.baseUrl;
        ApiRequest request = new ApiRequest( new SubscriptionCheckListener(this));
        request.send(context, url, params);
    }

}
