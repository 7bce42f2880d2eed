/*
 * Shows panchanga cards for a chosen date, time and place. onCreate fills those fields from the
 * current user and the clock, then clears the shared cached values in AppConstants. A user who is
 * not signed in, or has no profile, is sent elsewhere. Otherwise the time zone is resolved: a
 * fixed India Standard Time JSON is applied in a background task for places containing "India",
 * and other places get a remote lookup handled by TimeZoneCallback. The background task ends by
 * calling requestPanchanga, which builds the input, and sendReport posts it. onFeaturesLoaded
 * turns the reply into cards. showProgress and dismissProgress act only while MyApplication
 * reports the app as active, which onResume and onPause keep up to date.
 */
package com.alvorio.dailyhoroscope.Activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvorio.dailyhoroscope.adapter.CardAdapter;
import com.alvorio.dailyhoroscope.helper.ApiConfig;
import com.alvorio.dailyhoroscope.helper.ApiRequest;
import com.alvorio.dailyhoroscope.helper.AppConstants;
import com.alvorio.dailyhoroscope.helper.AppUtils;
import com.alvorio.dailyhoroscope.MyApplication;
import com.alvorio.dailyhoroscope.model.Feature;
import com.alvorio.dailyhoroscope.model.UserProfile;
import com.alvorio.dailyhoroscope.utilities.DatabaseHandler;
import com.alvorio.horoscope.hindi.R;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.location.places.AutocompleteFilter;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.PlaceBuffer;
import com.google.android.gms.location.places.Places;
import com.google.android.gms.location.places.ui.PlaceAutocomplete;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Panchanga extends BaseActivity implements GoogleApiClient.OnConnectionFailedListener {

	public String result = "";
	public UserProfile userDetails;
	public ProgressDialog progressDialog;
	public CardAdapter adapter;
	public TextView dateView;
	public TextView timeView;
	public TextView placeView;
	/**
	 * Must match the request code used when the place picker is started, since onActivityResult
	 * acts only on this value.
	 */
	int placePickerRequestCode = 101;
	public List<Feature> cards;
	/**
	 * Static, so the field holds the list view of the most recently created Panchanga.
	 */
	public static RecyclerView cardList;
	RecyclerView.LayoutManager layoutManager;
	/**
	 * Fourteen drawables in fixed order, handed to CardAdapter together with the cards.
	 */
	private ArrayList<Integer> iconIds;
	
	private Tracker tracker;
	private FirebaseAnalytics analytics;

	private GoogleApiClient apiClient;
	AutocompleteFilter placeFilter;

	String placeId = "";
	LatLng location;
	
	LinearLayout placeLayout;
	LinearLayout dateLayout;
	LinearLayout timeLayout;
	boolean fromShortcut = false;
	boolean ads = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.panchanga);
		analytics = FirebaseAnalytics.getInstance(this);
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(R.string.panchanga));
        }
		toolbar.setNavigationIcon(R.drawable.backarrow);
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});

		// A launch from the app shortcut is remembered so that onBackPressed can open Horoscope
		// before leaving.
		if (getIntent().hasExtra("source") && getIntent().getStringExtra("source") != null
				&& getIntent().getStringExtra("source").equals("app_shortcut")){
			fromShortcut = true;
		}
        analytics.setCurrentScreen(this, "Panchanga", null);
        tracker = ((MyApplication) getApplication()).getTracker();
		
		placeLayout = (LinearLayout) findViewById(R.id.place_layout);
		dateLayout = (LinearLayout) findViewById(R.id.date_layout);
		timeLayout = (LinearLayout) findViewById(R.id.time_layout);
		
		placeView = (TextView) findViewById(R.id.place);
		dateView = (TextView) findViewById(R.id.date);
		timeView = (TextView) findViewById(R.id.time);
		
		// The profile is fetched again from the database by the current user's id, so the place
		// name and location come from stored details.
		userDetails = AppUtils.getCurrentUser(this);
		userDetails = loadUserDetails(userDetails.getUserId());

		dateView.setText(AppUtils.getCurrentDate());
		timeView.setText(AppUtils.getCurrentTime());
		placeView.setText(userDetails.getPlaceName());

		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage(this.getString(R.string.please_wait));
		progressDialog.setCancelable(true);
		progressDialog.setCanceledOnTouchOutside(false);

		// Clears the shared cached date, time, place and result each time this screen is created.
		AppConstants.cachedDate = "";
		AppConstants.cachedTime = "";
		AppConstants.cachedPlace = "";
		AppConstants.cachedResult = "";

		cards = new ArrayList<Feature>();
		
		initIconList();

		cardList = (RecyclerView) findViewById(R.id.cardList);
		cardList.setHasFixedSize(true);
		layoutManager = new LinearLayoutManager(this);
		cardList.setLayoutManager(layoutManager);

		// Without a Firebase user the app goes to Horoscope. A current user id of 0 opens
		// UserAddNew with from=start. Both of these finish this screen, but the rest of onCreate
		// still runs.
		try{
			if (FirebaseAuth.getInstance().getCurrentUser() == null){
				startActivity(new Intent(getApplicationContext(), Horoscope.class));
				this.finish();
			} else if (AppUtils.getCurrentUser(this).getUserId() == 0){
				startActivity(new Intent(this, UserAddNew.class).putExtra("from", "start"));
				this.finish();
			} else {
				// Places in India use the fixed IST time zone instead of the lookup service
				if (placeView.getText().toString().contains("India")) {
					requestTimeZoneAsync(this.getUserLatLng());
				} else {
					requestTimeZone(this.getUserLatLng());
				}
			}
		} catch (RuntimeException e) {
			e.printStackTrace();
		}
        
        // The adapter is set after the time zone request starts. This works for the India path
        // because onPostExecute runs on the main thread only after onCreate has returned.
        adapter = new CardAdapter(this, cards, iconIds);
		cardList.setAdapter(adapter);
        cardList.setLayoutManager(new GridLayoutManager(this, 1));
        cardList.setMotionEventSplittingEnabled(false);
		// enableAutoManage ties the client to this activity's lifecycle and reports connection
		// failures to onConnectionFailed, which ignores them.
		apiClient = new GoogleApiClient.Builder(this).addApi(Places.GEO_DATA_API)
				.addApi(Places.PLACE_DETECTION_API).enableAutoManage(this, this).build();
		placeFilter = new AutocompleteFilter.Builder().setTypeFilter(5)
				.build();

		placeLayout.setOnClickListener(new PlaceLayoutClickListener(this));
		dateLayout.setOnClickListener(new DateLayoutClickListener(this));
		timeLayout.setOnClickListener(new TimeLayoutClickListener(this));
		
        AppUtils.trackScreen(tracker, "Panchanga");
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Marking the app inactive makes showProgress and dismissProgress do nothing until
		// onResume marks it active again.
		MyApplication.markInactive();
	}

	@Override
	protected void onResume() {
		super.onResume();
		MyApplication.markActive();
	}

    /**
     * Expects a JSON array of objects, each with "caption" and "value". The list is cleared first,
     * so each reply replaces the cards. A malformed element stops the loop before
     * notifyDataSetChanged, which leaves only the cards parsed so far in the list.
     */
    public void onFeaturesLoaded(String features) {
		try {
			cards.clear();
			JSONArray featureArray = new JSONArray(features);
			for (int i = 0; i < featureArray.length(); i++) {
				Feature feature = new Feature();
				JSONObject obj = featureArray.getJSONObject(i);
				String caption = obj.getString("caption");
				String value = obj.getString("value");
				feature.setCaption(caption);
				feature.setValue(value);
				this.cards.add(feature);
			}
			adapter.notifyDataSetChanged();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	void initIconList() {
		iconIds = new ArrayList<Integer>();
		iconIds.add(R.drawable.weekday);
		iconIds.add(R.drawable.star);
		iconIds.add(R.drawable.thithi);
		iconIds.add(R.drawable.karana);
		iconIds.add(R.drawable.nithyayoga);
		iconIds.add(R.drawable.sunrise);
		iconIds.add(R.drawable.sunset);
		iconIds.add(R.drawable.dailyduration);
		iconIds.add(R.drawable.nightduration);
		iconIds.add(R.drawable.kalidinasankhya);
		iconIds.add(R.drawable.rahukalam);
		iconIds.add(R.drawable.gulikakalam);
		iconIds.add(R.drawable.yamakanda);
		iconIds.add(R.drawable.abhijith);
	}

	/**
	 * Converts the stored degrees, minutes and direction for latitude and longitude through
	 * AppUtils. Any missing key or unparsable number returns the default of 0.0, 0.0.
	 */
	final LatLng getUserLatLng() {

		LatLng location = new LatLng(0.0, 0.0);
		try {
			JSONObject locationObj = this.userDetails.getLocation();
			String userLatitude = AppUtils.toLatitude(locationObj.get("latitude_deg").toString(), 
					locationObj.get("latitude_min").toString(), locationObj.get("lat_dir").toString());
			String userLongitude = AppUtils.toLongitude(locationObj.get("longitude_deg").toString(), 
					locationObj.get("longitude_min").toString(), locationObj.get("long_dir").toString());
			location = new LatLng(Double.parseDouble(userLatitude), Double.parseDouble(userLongitude));
        } catch (Exception e) {
			e.printStackTrace();
		}
		return location;
	}

	/**
	 * Created together with the activity and passed to getPlaceById each time a place is picked.
	 */
	private ResultCallback<PlaceBuffer> placeCallback = new PlaceDetailsCallback(this);

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == placePickerRequestCode) {

			if (resultCode == RESULT_OK) {

				// Place details are then fetched by id through placeCallback. The visible place
				// name changes only when a network is available.
				Place place = PlaceAutocomplete.getPlace(this, data);
				String placeId = place.getId();
				Places.GeoDataApi.getPlaceById(apiClient, placeId).setResultCallback(
						placeCallback);
				if (AppUtils.isNetworkAvailable(this)){
					placeView.setText(place.getAddress());
				}

			} else if (resultCode == 2) {
				// Result code 2 only reads the status, and the screen does not change.
				PlaceAutocomplete.getStatus(this, data);
			}
		} 
		
	} 

	/**
	 * Parses a two-digit day, an English three-letter month and a two-digit year separated by
	 * hyphens. If parsing fails, the current time in milliseconds is returned.
	 */
	public long parseDate(String dateToParse) {
		Date date = new Date();
		SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yy", Locale.ENGLISH);
		try {
			date = sdf.parse(dateToParse);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return date.getTime();
	}

	@Override
	public void onConnectionFailed(ConnectionResult result) {
	}

	@Override
	public void onBackPressed() {
		// From a shortcut, Horoscope is started before the usual back handling, shared state is
		// reset, the activity finishes and the custom transition plays.
		if(fromShortcut){
			startActivity(new Intent(getApplicationContext(), Horoscope.class));
		}
		super.onBackPressed();
		AppUtils.resetState();
		finish();
		overridePendingTransition(R.anim.activity_open_scale,R.anim.activity_close_translate);
	}

	/**
	 * Also stores the loaded profile in userDetails, so callers that assign the return value set
	 * the same field twice.
	 */
	UserProfile loadUserDetails(long selUserId) {
        DatabaseHandler db = new DatabaseHandler(this);
        userDetails = db.getUserDetails(selUserId);
        return userDetails;
    }

	/**
	 * Runs AppUtils.resetState and applyTimeZone off the main thread, then calls requestPanchanga
	 * from onPostExecute on the main thread. This order means the time zone is applied before the
	 * report input is built.
	 */
	private void requestTimeZoneAsync(LatLng location){
		try {
			class TimeZoneTask extends AsyncTask<String, String, String> {
				String timeZoneJson;
				Context context;
				LatLng location;
				TimeZoneTask(String timeZoneJson, LatLng location, Context context) {
					this.timeZoneJson = timeZoneJson;
					this.context = context;
					this.location = location;
				}

				@Override
				protected String doInBackground(String... arg0) {
					// Both checks always pass for the fixed JSON and the LatLng passed in, so the
					// time zone is always applied. Any error from it is only printed.
					if(timeZoneJson != null && !timeZoneJson.equals("") && location != null && !location.equals("")){
						try {
							AppUtils.resetState();
							AppUtils.applyTimeZone(timeZoneJson, location, context);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					// The result string is ignored, so onPostExecute requests the panchanga even
					// when applying the time zone failed.
					return "success";
				}

				@Override
				protected void onPostExecute(String success) {
					super.onPostExecute(success);
					requestPanchanga();
				}
			}

			// rawOffset is in seconds: 19800 / 3600 = 5.5 hours, with no daylight offset.
			String timeZoneJson = "{ \"dstOffset\" : 0, \"rawOffset\" : 19800, \"status\" : \"OK\", \"timeZoneId\" : \"Asia/Calcutta\", \"timeZoneName\" : \"India Standard Time\" }";
			new TimeZoneTask(timeZoneJson, location, this).execute();
		} catch (Exception e1) {
			e1.printStackTrace();
		}
	}

	void requestTimeZone(LatLng location) {
		// parseDate returns milliseconds, so dividing by 1000 gives the seconds timestamp sent in
		// the query. The parameter map stays empty because every value travels in the URL.
		final long date = parseDate(dateView.getText().toString())/1000;
		String timeStamp = String.valueOf(date);
		final LatLng loc = location;
		String timeZoneApiKey;
		timeZoneApiKey = "";
		final String url = "https://apps.service.example/placesapi/timezoneapi.php?location="+loc.latitude+","+loc.longitude+"&timestamp="+timeStamp+"&key="+timeZoneApiKey+"&platform=android";

		ApiRequest request = new ApiRequest(new TimeZoneCallback(this, loc));
		request.send(this, url, new HashMap<String, String>());
	}
	
	/**
	 * Loads the user again and builds the input from the formatted date, time and place text.
	 * Offline, it closes the dialog and shows the no-connection message instead of sending. Only
	 * RuntimeRemoteException is caught here.
	 */
	void requestPanchanga() {
			try {
				userDetails = loadUserDetails(AppUtils.getCurrentUser(this).getUserId());
				result = AppUtils.buildPanchangaInput(userDetails, AppUtils.formatDate(dateView.getText().toString()), AppUtils.formatTime(timeView.getText().toString()), placeView.getText().toString());
				if (AppUtils.isNetworkAvailable(this)) {
					sendReport(this, result);
				} else {
					dismissProgress();
					AppUtils.showNoConnectionMessage(this, cardList);
				}
			} catch (RuntimeRemoteException e) {
				e.printStackTrace();
			} 
	}

	/**
	 * Adds reportLanguage to the input JSON. If the input does not parse, the original string is
	 * sent unchanged. The request uses the "ASTRO-DAY" token and is posted to REPORT_URL.
	 */
	public void sendReport(Context context, String result) {
		try {
			JSONObject jsonObject = new JSONObject(result);
			jsonObject.put("reportLanguage", AppUtils.getReportLanguage(context));
			result = jsonObject.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}

		HashMap<String, String> scopeParams = new HashMap<String, String>();

		scopeParams.put("rt", AppUtils.getRequestToken("ASTRO-DAY"));
		scopeParams.put("input", result);

		String reportUrl = ApiConfig.REPORT_URL;
		ApiRequest request = new ApiRequest(new PanchangaReportCallback(this));
		request.send(context, reportUrl, scopeParams);
	}

	/**
	 * Shows the dialog only when it is not already showing and the activity is not finishing. This
	 * stops the dialog from appearing over a screen that is closing.
	 */
	final void showProgress() {
		if (MyApplication.isActive() && progressDialog != null && !progressDialog.isShowing() && !this.isFinishing()) {
			progressDialog.show();
		}
	}

	/**
	 * A failure to dismiss the dialog is caught and printed.
	 */
	final void dismissProgress() {
		if (MyApplication.isActive() && progressDialog != null && progressDialog.isShowing()) {
			try {
				progressDialog.dismiss();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
