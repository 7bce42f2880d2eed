/*
 * Shows the purchase screen for a matching report. onCreate reads the sku and reqid extras, works
 * out and stores a country code, then posts a feature request while a progress dialog is up.
 * onFeaturesLoaded takes the JSON reply, closes the dialog, adds one Feature per description to
 * the list the adapter shares, and saves the price under the sku. The sku read in onCreate is also
 * used by the back handler's analytics event and is passed to the buy listener through this
 * activity.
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

public class MrgReportPurchase extends BaseActivity {

	/**
	 * Read by FeatureAdapter.getView, which fetches the current user again when this is null or
	 * has no name.
	 */
	UserProfile userDetails;
	String title;

	private Button buyButton;
	/**
	 * The adapter is given this same list instance, so entries added in onFeaturesLoaded appear
	 * once notifyDataSetChanged runs.
	 */
	List<Feature> features;
	FeatureAdapter adapter;
	String sku, reqId;

	Context context;
	private FirebaseAnalytics analytics;
    ProgressDialog progressDialog;

	ListView listView;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mrg_report_purchase);
		
		analytics = FirebaseAnalytics.getInstance(this);
		Bundle extras = getIntent().getExtras();
        // The launching intent must carry extras, because getExtras returns null when there are
        // none and these lookups would then throw.
        sku = extras.getString("sku");
        reqId = extras.getString("reqid");
		listView = (ListView) this.findViewById(R.id.listView_premium);
		features = new ArrayList<Feature>();
		adapter = new FeatureAdapter(getApplicationContext(), features);
		listView.setAdapter(adapter);

		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(R.string.buy_matching_report));
        }
		toolbar.setNavigationIcon(R.drawable.backarrow);
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

		userDetails = AppUtils.getCurrentUser(this);
        // The country code is taken from the saved setting first, then from the SIM country ISO,
        // and then from AppUtils.detectCountryCode. AppConstants.countryCode is static, so every
        // screen sees the value chosen here.
        SharedPreferences prefs = getSharedPreferences("AppSettings", MODE_PRIVATE);
        if (prefs.contains("userCountryCode")) {
            AppConstants.countryCode = prefs.getString("userCountryCode", "");
        }
        if (AppConstants.countryCode.equals("")) {
            TelephonyManager manager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            AppConstants.countryCode = manager.getSimCountryIso();
            if (AppConstants.countryCode.equals("")) {
                AppUtils.detectCountryCode(this);
            }
            // A code is written back only when it is non-empty, so an empty result is not saved.
            if (!AppConstants.countryCode.equals("")) {
                SharedPreferences.Editor editor =  getSharedPreferences("AppSettings", MODE_PRIVATE).edit();
                editor.putString("userCountryCode", AppConstants.countryCode);
                editor.apply();
            }
        }

        buyButton = (Button) findViewById(R.id.btn_buy_premium);
        // This label stays until onFeaturesLoaded replaces it, which shows the user that the
        // features are still loading.
        buyButton.setText(getString(R.string.please_wait));
        // The back key can cancel the dialog, but a touch outside it cannot.
        progressDialog = ProgressDialog.show(this, null, getString(R.string.please_wait), false, true);
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(false);
        context = this;
		fetchPremiumFeatures();

		buyButton.setOnClickListener(new BuyMatchReportClickListener(this));
	}

	@Override
	public void onBackPressed() {
		// Logs the sku as purchase_type and then finishes without calling the superclass handler.
		Bundle bundle = new Bundle();
		bundle.putString("purchase_type", sku);
		analytics.logEvent("back_matching_feature_screen", bundle);
		finish();
	}

    /**
     * Sends the API request with a request token built for "MATCH_CAP". The reply is handled by
     * MatchFeaturesCallback, so the true returned here means only that the request was sent.
     */
    private boolean fetchPremiumFeatures() {

		HashMap<String, String> scopeParams = new HashMap<String, String>();
		scopeParams.put("rt", AppUtils.getRequestToken("MATCH_CAP"));

        String url = ApiConfig.API_URL;
		ApiRequest request = new ApiRequest(new MatchFeaturesCallback(this));
		request.send(this, url, scopeParams);
    	return true;    	
    }

	/**
	 * Expects a JSON object with "title", a "features" array of strings and "priceValue". A
	 * missing key throws and is caught after the dialog is closed, so any features already added
	 * stay in the list without an adapter refresh.
	 */
	public void onFeaturesLoaded(String features) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        buyButton.setText(R.string.select_match_language);
        JSONObject featObj = null;
        try {
            featObj = new JSONObject(features);
            title = featObj.getString("title");
            JSONArray featureArray = featObj.getJSONArray("features");
            for (int i = 0; i < featureArray.length(); i++) {
                Feature feature = new Feature();
                feature.setDescription(featureArray.getString(i));
                this.features.add(feature);
            }
            // The price is saved under this screen's sku only when the value is non-empty.
            if (featObj.getString("priceValue") != null && !featObj.getString("priceValue").equals("")) {
                AppUtils.savePrice(sku, featObj.getString("priceValue"));
            }
            adapter.notifyDataSetChanged();
            ListUtils.resizeListView(listView);
        } catch (Exception e) {
            e.printStackTrace();
        }
	}

    /**
     * Standard view-holder adapter: each row view is inflated once and its views are cached in its
     * tag, then reused for later positions.
     */
    public class FeatureAdapter extends BaseAdapter {	
		
		private List<Feature> features;
		private Context context;
		
		public FeatureAdapter(Context context, List<Feature> features){
			this.context = context;
			this.features = features;
		}

		@Override
		public int getCount() {
			return features.size();
		}

		@Override
		public Feature getItem(int position) {
			return features.get(position);
		}

		@Override
		public long getItemId(int id) {
			return id;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;

			Feature feature = getItem(position);
			if (convertView == null) {
				LayoutInflater mInflater = (LayoutInflater) context
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				convertView = mInflater.inflate(R.layout.in_app_listview_holder, parent, false);
				holder = new ViewHolder();
				holder.text = (TextView) convertView.findViewById(R.id.text);
				holder.tickImage = (ImageView) convertView.findViewById(R.id.tick_image);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			try {
				// Each description is used as a format string with the user's name as its
				// argument, so a template "%s report" with the name "NAME" shows "NAME report". A
				// formatting error is caught and leaves the recycled row's previous text in place.
				if (userDetails != null && userDetails.getName() != null) {
					holder.text.setText(String.format(feature.getDescription(), userDetails.getName()));
				} else {
					userDetails = AppUtils.getCurrentUser(MrgReportPurchase.this);
					holder.text.setText(String.format(feature.getDescription(), userDetails.getName()));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			return convertView;
		}
		
		class ViewHolder {
			TextView text;
			ImageView tickImage;
		}
		
	}	
		
	/**
	 * Only hands the result to the superclass.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);

	}
	
}
