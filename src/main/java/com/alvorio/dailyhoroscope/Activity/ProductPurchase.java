/*
 * Shows a purchasable product, identified by the sku extra, and fills the screen from a server
 * reply. onCreate builds the feature list and its adapter, resolves the user's country code, shows
 * a progress dialog and sends the product request. A reply handed to handleProductResponse sets
 * the title, buy-button text and feature rows, and stores the price. The features list is shared
 * by reference between the activity and PurchaseAdapter, so rows appear by adding to that list and
 * calling notifyDataSetChanged. onResume loads the user profile, and each row's text is formatted
 * with its display name.
 */
package com.alvorio.dailyhoroscope.Activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import com.google.android.material.appbar.AppBarLayout;
import androidx.appcompat.widget.Toolbar;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alvorio.dailyhoroscope.helper.ApiConfig;
import com.alvorio.dailyhoroscope.helper.ApiRequest;
import com.alvorio.dailyhoroscope.helper.AppConstants;
import com.alvorio.dailyhoroscope.helper.AppUtils;
import com.alvorio.dailyhoroscope.model.Feature;
import com.alvorio.dailyhoroscope.model.UserProfile;
import com.alvorio.dailyhoroscope.utilities.ListUtils;
import com.alvorio.horoscope.hindi.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ProductPurchase extends BaseActivity {

    /**
     * Assigned in onResume and read by every row in getView for the display name.
     */
    UserProfile user;
    List<Feature> features;
    ProductPurchase.PurchaseAdapter adapter;
    String title;
    ListView premiumList;
    ArrayList<String> languages;
    ProgressDialog progressDialog;
    /**
     * The product key from the launch intent. It is sent with the request, keys the stored price
     * and names the back-press analytics event.
     */
    String sku;
    String productInfo;
    String caption;
    Context context;
    private Button buyButton;
    LinearLayout bottomButtonPanel;
    boolean howToEnabled = false;
    Button howToButton;
    ArrayList<String> howToDetails;
    String howToButtonText;
    AppBarLayout appBarLayout;
    FirebaseAnalytics analytics;
    String productTitle;

    /**
     * The request token depends on the PRODUCT_CATEGORY extra: exactly TRANSIT picks the
     * TRANSIT_CAP token, and any other value or no extra picks PRODUCT_CAP. The request goes out
     * through ApiRequest with a ProductDetailsCallback bound to this activity, and the method
     * returns true in every case.
     */
    private boolean requestProductDetails() {
        HashMap<String, String> params = new HashMap<>();

        if (getIntent().hasExtra("PRODUCT_CATEGORY") && getIntent().getStringExtra("PRODUCT_CATEGORY").equals("TRANSIT")) {
            params.put("rt", AppUtils.getRequestToken("TRANSIT_CAP"));
        } else {
            params.put("rt", AppUtils.getRequestToken("PRODUCT_CAP"));
        }
        params.put("sku", sku);
        String url = ApiConfig.baseUrl;
        ApiRequest apiRequest = new ApiRequest(new ProductDetailsCallback(this));
        apiRequest.execute(this, url, params);

        return true;


    }

    public void handleProductResponse(String json) {
        // hide loading indicator
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        // A null response retries while the network is up, otherwise the screen closes; the
        // parse below is skipped.
        if (json == null) {
            // no response: retry when connected, otherwise close
            if (AppUtils.isNetworkAvailable(this))
                requestProductDetails();
            else
                finish();
            return;
        }
        // Any exception while parsing or updating views, including malformed JSON, reaches the
        // catch block and closes the screen.
        try {
            JSONObject object = new JSONObject(json);
            // The title is also kept in productTitle so onResume can restore it and onBackPressed
            // can log it.
            if (object.has("title")) {
                title = object.getString("title");
                getSupportActionBar().setTitle(title);
                productTitle = title;
            }
            if (object.has("buttonText")) {
                buyButton.setText(object.getString("buttonText"));
            }
            // Features are appended to the list the adapter already holds rather than replacing
            // it, so a second successful reply adds its rows after the first.
            if (object.has("features")) {
                // Populate Features
                JSONArray jsonfeatures = object.getJSONArray("features");
                for (int i = 0; i < jsonfeatures.length(); i++) {
                    Feature feature = new Feature();
                    feature.setText(jsonfeatures.getString(i));
                    features.add(feature);
                }
            }
            /* Supported Languages */
            if (object.has("languages")) {
                JSONArray jsonfeatures = object.getJSONArray("languages");
                languages = new ArrayList<>();
                for (int i = 0; i < jsonfeatures.length(); i++) {
                    languages.add(jsonfeatures.getString(i));
                }
            }

            if (object.has("caption")) {
                caption = object.getString("caption");
            }

            /* Price */
            if (object.has("priceValue")) {
                // Only a non-empty price is stored, keyed by sku; an empty string leaves any
                // earlier stored value untouched.
                if (object.getString("priceValue") != null && !object.getString("priceValue").equals("")) {
                    AppUtils.storePriceValue(sku, object.getString("priceValue"));
                }
            }

            if (object.has("isHowToEnabled")) {
                howToEnabled = object.getBoolean("isHowToEnabled");
            }
            if (object.has("howToButtonText")) {
                howToButtonText = object.getString("howToButtonText");
            }
            if (object.has("howToDetails")) {
                JSONArray jsonfeatures = object.getJSONArray("howToDetails");
                howToDetails = new ArrayList<>();
                for (int i = 0; i < jsonfeatures.length(); i++) {
                    howToDetails.add(jsonfeatures.getString(i));
                }
            }

            // The adapter is notified after every field is read so the new feature rows draw, and
            // the list height is set afterwards so it covers those rows.
            adapter.notifyDataSetChanged();
            ListUtils.setListViewHeight(premiumList);
            // The how-to button is only ever made visible here; if no howToButtonText key arrived,
            // the button gets a null, and so empty, label.
            if (howToEnabled) {
                howToButton.setVisibility(View.VISIBLE);
                howToButton.setText(howToButtonText);
            }

        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only redraws the existing rows; no new product request is sent on return.
        adapter.notifyDataSetChanged();


    }

    @Override
    public void onBackPressed() {
        Bundle params = new Bundle();
        params.putString("purchase_type", sku);
        // Builds the event suffix from sku: spaces become underscores, the result is cut to at
        // most 36 characters, and only the part before the first dot is kept. For "gold report.v2"
        // this gives "gold_report.v2", then "gold_report", so the logged event is
        // back_gold_report.
        String purchaseType = sku.replace(" ", "_").substring(0, Math.min(sku.replace(" ", "_").length(), 36)).split("\\.")[0];
        params.putString("item_id", productTitle);
        analytics.logEvent("back_" + purchaseType, params);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.product_purchase);
        analytics = FirebaseAnalytics.getInstance(this);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            sku = extras.getString("sku");
        } else {
            finish();
        }
        analytics.setCurrentScreen(this, sku, productTitle);
        premiumList = (ListView) findViewById(R.id.listView_premium);
        features = new ArrayList<>();
        // The adapter gets the same features list object that handleProductResponse later fills.
        adapter = new ProductPurchase.PurchaseAdapter(getApplicationContext(), features);
        premiumList.setAdapter(adapter);

        // Set Tool Bar
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.backarrow);
        toolbar.setNavigationOnClickListener(new ProductBackListener(this));
        howToButton = (Button) findViewById(R.id.how_to_avail_button);

        appBarLayout = (AppBarLayout) findViewById(R.id.product_purchase_appbar);

        bottomButtonPanel = (LinearLayout) findViewById(R.id.bottom_button_panel);

        // The country code is looked up in order: the saved userCountryCode preference, then the
        // SIM country, then AppUtils.fetchCountryCode. It is written back to preferences only when
        // one of the last two steps has left it non-empty by the time of the check.
        SharedPreferences prefs = getSharedPreferences("AppSettings", Context.MODE_PRIVATE);
        if (prefs.contains("userCountryCode")) {
            AppConstants.countryCode = prefs.getString("userCountryCode", "");
        }

        if (AppConstants.countryCode.equals("")) {
            TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            AppConstants.countryCode = tm.getSimCountryIso();

            if (AppConstants.countryCode.equals(""))
                AppUtils.fetchCountryCode(this);

            if (!AppConstants.countryCode.equals("")) {
                prefs = getSharedPreferences("AppSettings", Context.MODE_PRIVATE);
                SharedPreferences.Editor prefsEditor = prefs.edit();
                prefsEditor.putString("userCountryCode", AppConstants.countryCode);
                prefsEditor.apply();
            }
        }

        buyButton = (Button) findViewById(R.id.btn_buy_premium);

        buyButton.setText(getString(R.string.connecting));

        // The dialog can be cancelled with back but not by touching outside it;
        // handleProductResponse dismisses it when a reply arrives.
        progressDialog = ProgressDialog.show(this, null, this.getString(R.string.please_wait), false, true);
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(false);


        context = this;
        // The request is sent before the click listeners are attached, and the buy button shows
        // the connecting text until a buttonText arrives.
        requestProductDetails();

        buyButton.setOnClickListener(new BuyClickListener(this));
        howToButton.setOnClickListener(new HowToClickListener(this));


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restores the server title when the activity comes back to the foreground, once
        // handleProductResponse has set a non-empty productTitle.
        if (getSupportActionBar() != null) {
            if (productTitle != null && !productTitle.equals(""))
                getSupportActionBar().setTitle(productTitle);
        }

        user = AppUtils.getUserProfile(this);
        TextView userText = (TextView) findViewById(R.id.user_title);
        userText.setText(user.getDisplayName());
    }


    /**
     * Adapter over the activity's features list. As an inner class it reads user from the
     * enclosing activity.
     */
    public class PurchaseAdapter extends BaseAdapter {

        private List<Feature> items;
        private Context context;


        public PurchaseAdapter(Context context, List<Feature> items) {
            this.items = items;
            this.context = context;
        }
        @Override
        public int getCount() {
            return items.size();
        }
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final Feature item = getItem(position);
            ViewHolder viewHolder;
            // Rows are inflated once and then reused through the ViewHolder stored in the view's
            // tag; on reuse only the tick view is looked up again.
            if (convertView == null) {
                LayoutInflater mInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = mInflater.inflate(R.layout.in_app_listview_holder, parent,false);
                viewHolder = new ViewHolder();
                viewHolder.titleView = (TextView)convertView.findViewById(R.id.text) ;
                viewHolder.tickView = (ImageView)convertView.findViewById(R.id.tick_image) ;
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder)convertView.getTag();
                viewHolder.tickView = (ImageView)convertView.findViewById(R.id.tick_image) ;
            }
            // Each feature text is used as a format string with the display name as its one
            // argument, so a text such as "Made for %s" shows the user's name in place of %s.
            viewHolder.titleView.setText(String.format(item.getText(),user.getDisplayName()));
            return convertView;
        }


        @Override
        public Feature getItem(int i) {
            return items.get(i);
        }
        @Override
        public long getItemId(int i) {
            // The row position serves as its id.
            return i;
        }
        class ViewHolder  {
            TextView titleView;
            ImageView tickView;
        }
    }
}
