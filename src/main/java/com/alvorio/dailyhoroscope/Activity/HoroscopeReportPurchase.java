/*
 * Shows the feature list of a paid horoscope report before purchase. onCreate settles the sku and
 * request id, resolves and saves the country code, shows a progress dialog and sends a "HORO_CAP"
 * request through ApiRequest with HoroscopeCapCallback. handleProductResponse turns a reply into
 * Feature rows for FeatureAdapter and saves the price for the sku. Each feature name is used as a
 * format string filled with the current profile's name. Taps on the buy button are handled by
 * BuyClickListener2.
 */
package com.alvorio.dailyhoroscope.Activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alvorio.dailyhoroscope.helper.ApiConfig;
import com.alvorio.dailyhoroscope.helper.ApiRequest;
import com.alvorio.dailyhoroscope.helper.AppConstants;
import com.alvorio.dailyhoroscope.helper.AppUtils;
import com.alvorio.dailyhoroscope.profile.Feature;
import com.alvorio.dailyhoroscope.profile.UserProfile;
import com.alvorio.dailyhoroscope.utilities.DatabaseHandler;
import com.alvorio.dailyhoroscope.utilities.ListUtils;
import com.alvorio.horoscope.hindi.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HoroscopeReportPurchase extends BaseActivity {


    private SharedPreferences preferences;
    String sku;

    private Button buyButton;
    ProgressDialog progressDialog;
    private FirebaseAnalytics firebaseAnalytics;

    List<Feature> featureList;
    ListView premiumList;
    FeatureAdapter featureAdapter;
    String requestId;
    Context context;

    UserProfile userDetails;

    /**
     * Always returns true. The actual result arrives later, asynchronously, through
     * HoroscopeCapCallback.
     */
    private boolean fetchHoroscopeCap() {

        HashMap<String, String> postDataParams = new HashMap<>();
        postDataParams.put("rt", AppUtils.getRequestType("HORO_CAP"));

        String url = ApiConfig.baseUrl;
        new ApiRequest(new HoroscopeCapCallback(this)).execute(this, url, postDataParams);
        return true;
    }

    /**
     * The dialog is dismissed first so it is gone on every outcome. A null reply sends a new
     * request while a network is available and closes the screen otherwise. A reply missing
     * "features" or "priceValue" also closes the screen through the catch below.
     */
    public void handleProductResponse(String response) {
        if (progressDialog != null && progressDialog.isShowing()) {
            try {
                progressDialog.dismiss();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }

        if (response == null) {
            if (AppUtils.isNetworkAvailable(this)) {
                fetchHoroscopeCap();
            } else {
                finish();
            }
            return;
        }
        // Replaces the "connecting" label set in onCreate once a reply has arrived.
        buyButton.setText(R.string.select_language);
        try {

            JSONObject jsonObject = new JSONObject(response);
            JSONArray featureJsonArray = jsonObject.getJSONArray("features");


            // Each string in "features" becomes one Feature and is appended to featureList, which
            // onCreate starts empty.
            for (int i = 0; i < featureJsonArray.length(); i++) {
                Feature feature = new Feature();
                feature.setName(featureJsonArray.getString(i));
                featureList.add(feature);
            }

            featureAdapter = new FeatureAdapter(getApplicationContext(), featureList);
            premiumList.setAdapter(featureAdapter);


            // The price is stored under the current sku only when the value is non-empty.
            if (jsonObject.getString("priceValue") != null && !jsonObject.getString("priceValue").equals(""))
                AppUtils.savePrice(sku, jsonObject.getString("priceValue"));

            ListUtils.setListViewHeight(premiumList);
        }
        catch (Exception e) {
            e.printStackTrace();
            finish();

        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


    }

    /**
     * Logs the event with the sku and closes the screen without calling the default back handling.
     */
    @Override
    public void onBackPressed() {

        Bundle params2 = new Bundle();
        params2.putString("purchase_type", sku);
        firebaseAnalytics.logEvent("back_horoscope_feature_screen", params2);
        finish();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.horoscope_report_purchase);


        firebaseAnalytics = FirebaseAnalytics.getInstance(this);

        Bundle params = getIntent().getExtras();

        // With extras, the sku and request id come from the launching intent. Without extras, the
        // sku is fixed and "reqid" is read from the stored JSON of the current profile. If that
        // JSON is malformed or lacks the key, requestId stays null.
        if (params != null) {
            sku = params.getString("sku");
            requestId = params.getString("reqid");
        } else {
            sku = "in_depth_horoscope_report.749";
            userDetails = AppUtils.getUserProfile(this);
            DatabaseHandler db1 = new DatabaseHandler(this);
            UserProfile userProfile = db1.getUserDetails(userDetails.getId());
            String jsonString = userProfile.getJson();
            try {
                JSONObject result = new JSONObject(jsonString);
                requestId = result.getString("reqid");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            db1.close();
        }

        premiumList = (ListView) findViewById(R.id.listView_premium);

        featureList = new ArrayList<>();
        Toolbar toolbar = findViewById(R.id.toolbar);
        setupToolbar(toolbar);
        toolbar.setNavigationIcon(R.drawable.backarrow);
        toolbar.setNavigationOnClickListener(new PurchaseNavigationListener(this));

        if (getToolbarActionBar() != null)
            getToolbarActionBar().setTitle(R.string.buy_horo_report);



        // The country code is resolved in order: first the saved preference, then the SIM country
        // ISO, then AppUtils' default. It is written back only when non-empty, for example a SIM
        // value of "in" is saved as "userCountryCode".
        SharedPreferences settings = getSharedPreferences("AppSettings", Context.MODE_PRIVATE);
        if (settings.contains("userCountryCode")) {
            AppConstants.countryCode = settings.getString("userCountryCode", "");
        }

        if (AppConstants.countryCode.equals("")) {
            AppConstants.countryCode = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).getSimCountryIso();
            if (AppConstants.countryCode.equals("")) {
                AppUtils.setDefaultCountryCode(this);
            }

            if (!AppConstants.countryCode.equals("")) {
                final SharedPreferences.Editor editor = getSharedPreferences("AppSettings", Context.MODE_PRIVATE).edit();
                editor.putString("userCountryCode", AppConstants.countryCode);
                editor.apply();
            }
        }

        buyButton = (Button) findViewById(R.id.btn_buy_premium);
        buyButton.setText(getString(R.string.connecting));


        // Unlike the login screen's dialog, the user can cancel this one.
        progressDialog = ProgressDialog.show(this, null, getString(R.string.please_wait), false, true);
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(false);


        context = this;
        fetchHoroscopeCap();
        preferences = getSharedPreferences("AppSettings", Context.MODE_PRIVATE);


        buyButton.setOnClickListener(new BuyClickListener2(this));
    }

    /**
     * Renders each Feature as one row, recycling row views through a ViewHolder stored in the
     * view's tag.
     */
    public class FeatureAdapter extends BaseAdapter {
        private List<Feature> items;
        private Context context;

        public FeatureAdapter(Context context, List<Feature> items) {
            this.items = items;
            this.context = context;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Feature getItem(int i) {
            return items.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The row position doubles as the id.
            return i;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View rowView = convertView;
            ViewHolder viewHolder;
            Feature item = getItem(position);

            if (rowView == null) {
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                rowView = inflater.inflate(R.layout.in_app_listview_holder, parent, false);
                viewHolder = new ViewHolder();
                viewHolder.text = (TextView) rowView.findViewById(R.id.text);
                viewHolder.tickImage = (ImageView) rowView.findViewById(R.id.tick_image);

                rowView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) rowView.getTag();
            }

            // The item name is a format string filled with the profile name; for example "%s"
            // becomes that name. When no name is cached, the profile is read again through
            // AppUtils and kept in the activity field. A formatting failure is only logged,
            // leaving the row's existing text.
            try {
                if ((userDetails != null) && (userDetails.getName() != null))
                    viewHolder.text.setText(String.format(item.getName(), userDetails.getName()));
                else {
                    userDetails = AppUtils.getUserProfile(HoroscopeReportPurchase.this);
                    viewHolder.text.setText(String.format(item.getName(), userDetails.getName()));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return rowView;
        }

        class ViewHolder {
            TextView text;
            ImageView tickImage;
        }
    }
}
