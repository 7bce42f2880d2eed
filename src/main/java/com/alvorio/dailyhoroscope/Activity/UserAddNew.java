/*
 * Collects a person's birth details (name, date, time, place, gender and chart style) and saves
 * them as a new profile. onCreate finds the views and attaches listener objects, each built with
 * this activity. The place button leads to Places autocomplete, and onActivityResult takes the
 * chosen address, asks for its details through the Google API client and picks a chart style from
 * the address text. The entered values live in static fields, so the static saveUser can read them
 * to build a UserProfile, store it in the local database and send it to the add-profile endpoint.
 * The static progress dialogs are shared by the static helpers and are dismissed only while
 * MyApplication reports the app as active.
 */
package com.alvorio.dailyhoroscope.Activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.Toast;

import com.alvorio.dailyhoroscope.components.AccountLinkDialog;
import com.alvorio.dailyhoroscope.components.DPButton;
import com.alvorio.dailyhoroscope.helper.ApiConfig;
import com.alvorio.dailyhoroscope.helper.ApiRequest;
import com.alvorio.dailyhoroscope.helper.AppConstants;
import com.alvorio.dailyhoroscope.helper.AppUtils;
import com.alvorio.dailyhoroscope.helper.HandleAnonymousLogin;
import com.alvorio.dailyhoroscope.MyApplication;
import com.alvorio.dailyhoroscope.profile.UserProfile;
import com.alvorio.dailyhoroscope.utilities.ActivityHelper;
import com.alvorio.dailyhoroscope.utilities.DatabaseHandler;
import com.alvorio.dailyhoroscope.view.prediction.useractivity.UserListAll;
import com.alvorio.horoscope.hindi.R;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.location.places.AutocompleteFilter;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.PlaceBuffer;
import com.google.android.gms.location.places.Places;
import com.google.android.gms.location.places.ui.PlaceAutocomplete;
import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class UserAddNew extends BaseActivity implements GoogleApiClient.OnConnectionFailedListener {


    EditText nameInput;
    /**
     * Static so that the static saveUser can read it; the value is held at class level, not per
     * activity instance.
     */
    static String userName;
    static ProgressDialog progressDialog, googleSyncDialog;
    Button placeButton;
    Button saveButton;
    DPButton timeButton, dobButton;
    RadioButton maleRadio, femaleRadio;
    Spinner styleSpinner;
    HandleAnonymousLogin anonymousLogin;

    static UserProfile profile;
    /**
     * language starts as "Eng" and is replaced in onCreate by AppConstants.savedLanguage when that
     * is non-empty. horoscopeStyle starts as "0", is replaced in onCreate by the
     * default_horoscope_style resource and is parsed there as a spinner index.
     */
    static String birthDate, birthTime, birthPlace, gender, profileJson = "", language = "Eng", horoscopeStyle = "0";
    /**
     * Coordinates of the chosen place; SaveLocationTask does not save a location while this is
     * null.
     */
    static LatLng placeLatLng;
    AutocompleteFilter placeFilter;
    /**
     * Set to "India" only when the chosen address contains ", India"; otherwise it stays empty.
     */
    String country = "";
    /**
     * Taken from the caller's CONTEXT extra, defaulting to 0. When it is 1005, saveUser does not
     * call AppUtils.storeProfile.
     */
    private static int contextCode;

    private GoogleApiClient mGoogleApiClient;
    /**
     * Request code for the autocomplete screen, matched in onActivityResult.
     */
    int placeRequestCode = 101;
    /**
     * The "from" extra. The value "start" removes the back arrow and changes what onBackPressed
     * does.
     */
    String source = "";
    ActivityHelper helper = new ActivityHelper(this);
    private FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Receives the PlaceBuffer that getPlaceById returns for the place chosen in onActivityResult.
     */
    private ResultCallback<PlaceBuffer> placeResultCallback = new PlaceDetailsCallback(this);

    public static int getContextCode() {
        return contextCode;
    }


    /**
     * The dialog is shown first and its texts are set afterwards. A touch outside cancels it, and
     * a button tap goes to LinkAccountListener, which also gets the dialog.
     */
    final void showLinkAccountDialog() {
        String header = getString(R.string.account_link_user_add);

        AccountLinkDialog accountLinkDialog = new AccountLinkDialog(this, header, null);
        accountLinkDialog.show();
        accountLinkDialog.setButtonText(getString(R.string.btn_text_continue));
        accountLinkDialog.setTitleText(getString(R.string.link_account_title));
        accountLinkDialog.setCanceledOnTouchOutside(true);
        accountLinkDialog.setOnButtonClickListener(new LinkAccountListener(this, accountLinkDialog));
    }

    public static void setContextCode(int contextCode) {
        UserAddNew.contextCode = contextCode;
    }

    /**
     * Converts 12-hour text to 24-hour API text, e.g. "07:30 PM" is parsed with "hh:mm a" and
     * formatted as "19:30:00". Locale.ENGLISH makes AM/PM parse the same on any device locale. If
     * parsing fails, the input is returned unchanged.
     */
    static String formatTime24h(String time) {
        String dateString;
        SimpleDateFormat jSDF = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
        SimpleDateFormat csDF = new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH);
        Date d;
        try {
            d = jSDF.parse(time);
            Calendar cal = Calendar.getInstance();
            cal.setTime(d);
            dateString = csDF.format(cal.getTime());
        } catch (ParseException e1) {
            e1.printStackTrace();
            return time;
        }
        return dateString;
    }

    // Picks the chart style from the state named in the place text
    private void selectStyleForPlace(String placeText) {
        // The branches are tested in order, so a specific state wins over the generic ", India"
        // test. For example, "Kochi, Kerala, India" selects index 3 before the India branch is
        // reached, and "Pune, Maharashtra, India" falls through to index 1. An address with no
        // match leaves the current selection as it is, and any exception is swallowed.
        try {
            if (placeText.contains(", Kerala")) {
                styleSpinner.setSelection(3);
            } else if (
                    placeText.contains(", Tamil Nadu") ||
                            placeText.contains(", Karnataka") ||
                            placeText.contains(", Andhra Pradesh") ||
                            placeText.contains(", Telangana")) {
                styleSpinner.setSelection(0);
            } else if (
                    placeText.contains(", Sikkim") ||
                            placeText.contains(", Odisha") ||
                            placeText.contains(", West Bengal") ||
                            placeText.contains(", Assam")) {
                styleSpinner.setSelection(2);
            } else if (
                    placeText.contains(", India")) {
                styleSpinner.setSelection(1);
            }
        } catch (Exception e1) {
        }
    }

    /**
     * Parses "dd MMM yyyy" text such as "05 Mar 1990" into epoch milliseconds. If parsing fails,
     * date keeps its initial new Date(), so the current time is returned.
     */
    public long parseDateToMillis(String dateString) {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
        try {
            date = sdf.parse(dateString);
        } catch (ParseException e1) {
            e1.printStackTrace();
        }
        long timeinmillis = date.getTime();
        return timeinmillis;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // For the autocomplete result, the address is shown and used for style and country at
        // once, while the full place details arrive later in placeResultCallback.
        if (requestCode == placeRequestCode) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    Place place = PlaceAutocomplete.getPlace(this, data);
                    if (place != null) {
                        String placeId = place.getId();
                        Places.GeoDataApi.getPlaceById(mGoogleApiClient, placeId).setResultCallback(placeResultCallback);
                        if (place.getAddress() != null) {
                            placeButton.setText(place.getAddress());
                            selectStyleForPlace(place.getAddress().toString());
                            if (place.getAddress().toString().contains(", India")) {
                                country = "India";
                            }
                        }
                    }
                }
            } else if (resultCode == PlaceAutocomplete.RESULT_ERROR) {
                PlaceAutocomplete.getStatus(this, data);
            }
        }

        // Result of the Google sign-in intent used to link the anonymous account.
        if (requestCode == 9001) {
            // This is the result of Google Login Signin Intent
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            if (result.isSuccess()) {
                // The sync dialog is rebuilt when there is none or when it belongs to another
                // activity, and only while the app is active.
                if ((googleSyncDialog == null || googleSyncDialog.getOwnerActivity() != UserAddNew.this) && MyApplication.isActive()) {
                    showGoogleSyncDialog(UserAddNew.this);
                    googleSyncDialog.setOwnerActivity(UserAddNew.this);
                }
                //show dialog after google sign in
                if (MyApplication.isActive() && !googleSyncDialog.isShowing()) {
                    googleSyncDialog.show();
                }
                GoogleSignInAccount acct = result.getSignInAccount();
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Anonymous converted to Google Account");
                mFirebaseAnalytics.logEvent("anonymous_to_google_converted", bundle);
                // Logs the conversion event, then passes the signed-in account and the sync dialog
                // to linkWithCredentials.
                new HandleAnonymousLogin().linkWithCredentials(acct, UserAddNew.this, null, null, null, googleSyncDialog);
            } else {
                if (MyApplication.isActive()) {
                    // dismiss the dialog if failure
                    if (googleSyncDialog != null && googleSyncDialog.isShowing()) {
                        googleSyncDialog.dismiss();
                        googleSyncDialog = null;
                    }
                }
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "link with google failed");
                mFirebaseAnalytics.logEvent("anonymous_login_linking_failed", bundle);
            }
        }
        // Runs for every request code, so the place button is enabled again after any returned
        // result.
        placeButton.setEnabled(true);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // When opened with from=start, back also launches the home screen through an
        // ACTION_MAIN/CATEGORY_HOME intent; otherwise the activity just finishes.
        if (source.equals("start")) {
            int pid = android.os.Process.getGidForName("com.alvorio.horoscope.hindi");
            android.os.Process.killProcess(pid);
            Intent i = new Intent(Intent.ACTION_MAIN);
            i.addCategory(Intent.CATEGORY_HOME);
            startActivity(i);
        } else {

            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_add_new);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(R.string.birth_details));
        }
        Intent prevIntent = getIntent();
        Bundle extras = prevIntent.getExtras();
        if (extras != null) {
            source = extras.getString("from", "");
        }
        // The back arrow appears only when the screen was not opened as the starting screen.
        if (!source.equals("start")) {
            toolbar.setNavigationIcon(R.drawable.backarrow);
            toolbar.setNavigationOnClickListener(new BackNavigationListener(this));
        }

        if (AppConstants.savedLanguage != null && !AppConstants.savedLanguage.equals("")) {
            // Use the saved language when one is set
            language = AppConstants.savedLanguage;
        }
        setContextCode(prevIntent.getIntExtra("CONTEXT", 0));
        anonymousLogin = new HandleAnonymousLogin();
        nameInput = (EditText) findViewById(R.id.user_name);
        // Fetch Users from database
        DatabaseHandler db = new DatabaseHandler(this);
        // Loads every saved profile into the static UserListAll.users list; the database is closed
        // right after the read.
        UserListAll.users = db.ListAllUsers();
        db.close();
        // The name is pre-filled with the Google account id only when no profile is saved yet.
        if (GoogleLogin.getAccountId() != null && UserListAll.users.size() < 1) {
            nameInput.setText(GoogleLogin.accountId);
        }
        dobButton = (DPButton) findViewById(R.id.user_dob);
        // for the date picker fragment
        dobButton.setFragmentManager(getFragmentManager());
        timeButton = (DPButton) findViewById(R.id.user_time);
        // for the time picker fragment
        timeButton.setFragmentManager(getFragmentManager());

        placeButton = (Button) findViewById(R.id.user_place);
        styleSpinner = (Spinner) findViewById(R.id.user_horo_style);

        saveButton = (Button) findViewById(R.id.save);
        timeButton.setType(1);
        maleRadio = (RadioButton) findViewById(R.id.radio_male);
        femaleRadio = (RadioButton) findViewById(R.id.radio_female);
        // If the resource text is not an integer, the NumberFormatException is logged and the
        // spinner keeps its initial selection.
        horoscopeStyle = getResources().getString(R.string.default_horoscope_style);
        ArrayAdapter<CharSequence> styleAdapter = ArrayAdapter.createFromResource(this, R.array.chartstyles, R.layout.horoscope_style_spinner_text_view);
        styleAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        styleSpinner.setAdapter(styleAdapter);
        try {
            styleSpinner.setSelection(Integer.parseInt(horoscopeStyle));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        styleSpinner.setOnItemSelectedListener(new StyleSelectedListener(this));

        // Create a new Google API Client with access to Places API.
        mGoogleApiClient = new GoogleApiClient.Builder(this).addApi(Places.GEO_DATA_API).addApi(Places.PLACE_DETECTION_API).enableAutoManage(this, this).build();

        placeFilter = new AutocompleteFilter.Builder().setTypeFilter(5).build();

        placeButton.setOnClickListener(new PlaceClickListener(this));
        nameInput.addTextChangedListener(new NameTextWatcher(this));
        dobButton.addTextChangedListener(new DobTextWatcher(this));
        timeButton.addTextChangedListener(new TimeTextWatcher(this));
        placeButton.addTextChangedListener(new PlaceTextWatcher(this));
        maleRadio.setOnCheckedChangeListener(new MaleCheckedListener(this));
        femaleRadio.setOnCheckedChangeListener(new FemaleCheckedListener(this));
        saveButton.setOnClickListener(new SaveClickListener(this));
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
    }

    /**
     * Saves the place text and coordinates off the main thread through AppUtils.savePlaceLocation,
     * then dismisses the shared progress dialog on the main thread.
     */
    class SaveLocationTask extends AsyncTask<String, String, String> {
        String placeText;
        LatLng latLng;
        Context context;

        SaveLocationTask(String placeText, LatLng latLng, Context context) {
            this.placeText = placeText;
            this.context = context;
            this.latLng = latLng;
        }

        protected String doInBackground(String... args) {
            // Saving is skipped when the place text is null or empty or placeLatLng is null. Any
            // exception from the save is logged, and "success" is returned either way.
            if (placeText != null && !placeText.equals("") && placeLatLng != null && !placeLatLng.equals("")) {
                try {
                    AppUtils.savePlaceLocation(placeText, placeLatLng, context);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return "success";
        }

        protected void onPostExecute(String file_url) {
            super.onPostExecute(file_url);
            // IllegalArgumentException from dismiss is logged instead of ending the app.
            if (MyApplication.isActive() && progressDialog != null && progressDialog.isShowing()) {
                try {
                    progressDialog.dismiss();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clears the active flag that the dialog helpers check before showing or dismissing
        // dialogs.
        MyApplication.markInactive();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MyApplication.markActive();
    }
    /**
     * Requires the static fields to be filled first. For example, birthDate "05 Mar 1990" becomes
     * "05-03-1990" and birthTime "07:30 PM" becomes "19:30:00". The profile is then serialized to
     * JSON, inserted locally and, when the insert succeeds, posted to ApiConfig.addProfileUrl with
     * an encoded ADD-PROFILE request type.
     */
    public static void saveUser(Context context, ProgressDialog p) {
        String apiFormatedDob = formatDobForApi(birthDate);
        String apiFormatedTime = formatTime24h(birthTime);
        profile = new UserProfile();
        profile.setName(userName);
        profile.setDob(apiFormatedDob);
        profile.setPlace(birthPlace);
        profile.setTime(apiFormatedTime);
        profile.setLanguage(language);
        profile.setGender(gender);
        profile.setChartStyle(horoscopeStyle);
        profileJson = AppUtils.profileToJson(profile);
        // A null or empty JSON stops the save: the dialog is dismissed and a retry toast is shown.
        if (profileJson != null && !profileJson.equals("")) {
            DatabaseHandler db = new DatabaseHandler(context);
            /*---Code for firebase event for new user profiled added---*/
            Bundle bundle = new Bundle();
            bundle.putString("user_name", userName);
            bundle.putString("user_dob", apiFormatedDob);
            bundle.putString("place_of_birth", birthPlace);
            bundle.putString("time_of_birth", apiFormatedTime);
            bundle.putString("gender", gender);
            FirebaseAnalytics.getInstance(context).logEvent("new_user_addition", bundle);
            long id = db.addNewUser(profile);
            // A returned id of 0 is treated as a failed insert and reported with the network_error
            // message.
            if (id == 0) {
                if (MyApplication.isActive() && p != null && p.isShowing()) {
                    p.dismiss();
                }
                Toast.makeText(context, context.getString(R.string.network_error), Toast.LENGTH_LONG).show();
            } else {
                profile.setId(id);
                // For context 1005 the profile is inserted and posted but not stored through
                // AppUtils.storeProfile.
                if (getContextCode() != 1005) {
                    AppUtils.storeProfile(context, profile);
                }
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("input", profileJson);
                params.put("rt", AppUtils.encodeRequestType("ADD-PROFILE"));
                String url = ApiConfig.addProfileUrl;
                // The response callback gets the dialog, the context and the new row id, so it can
                // finish the flow after the server answers.
                ApiRequest apiRequest = new ApiRequest(new ApiResponseCallback(p, context, id));
                apiRequest.send(context, url, params);
                db.close();
            }
        } else {
            if (MyApplication.isActive() && p != null && p.isShowing()) {
                try {
                    p.dismiss();
                } catch (IllegalArgumentException e1) {
                    e1.printStackTrace();
                }
            }
            Toast.makeText(context, "Unable to save, Please try again", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Replaces the shared progressDialog with a newly shown "please wait" dialog. Back can cancel
     * it, but a touch outside cannot.
     */
    static void showProgressDialog(Context context) {
        progressDialog = new ProgressDialog(context);
        progressDialog = ProgressDialog.show(context, null, context.getResources().getString(R.string.please_wait), false, true);
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    /**
     * Same pattern as showProgressDialog, for the dialog shown while the Google account syncs.
     */
    static void showGoogleSyncDialog(Context context) {
        googleSyncDialog = new ProgressDialog(context);
        googleSyncDialog = ProgressDialog.show(context, null, context.getResources().getString(R.string.please_wait_google_sync), false, true);
        googleSyncDialog.setCancelable(true);
        googleSyncDialog.setCanceledOnTouchOutside(false);
        googleSyncDialog.show();
    }

    /**
     * Converts "dd MMM yyyy" to the API's "dd-MM-yyyy", e.g. "05 Mar 1990" becomes "05-03-1990".
     * Unparseable input is returned as given.
     */
    static String formatDobForApi(String dob) {
        String dateString;
        SimpleDateFormat jqDF = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
        SimpleDateFormat csDF = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
        Date d;
        try {
            d = jqDF.parse(dob);
            Calendar cal = Calendar.getInstance();
            cal.setTime(d);
            dateString = csDF.format(cal.getTime());
        } catch (ParseException e1) {
            e1.printStackTrace();
            return dob;
        }
        return dateString;
    }

    static void dismissProgressDialog(Context context) {
        // Dismisses only while the app is active and the dialog is showing; an
        // IllegalArgumentException from dismiss is logged.
        if (MyApplication.isActive() && progressDialog != null && progressDialog.isShowing()) {
            try {
                progressDialog.dismiss();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }
}
