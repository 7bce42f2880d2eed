/*
 * Runs the sign-in screen, where the user either signs in with a Google account, whose ID token is
 * exchanged for a Firebase credential, or signs in anonymously through Firebase. After a
 * successful Google sign-in, the account id and email go into static fields and AppUtils storage,
 * and the email plus the Firebase instance token are posted to the registration endpoint through
 * ApiRequest. loadUserProfiles parses a server reply on a background thread in ProfileFetchTask,
 * which saves each returned profile to the local database and then opens Horoscope. A single
 * progressDialog field is shared across these steps: it is shown before each network call and
 * dismissed on failure or when the task finishes.
 */
package com.alvorio.dailyhoroscope.Activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.appcompat.widget.AppCompatButton;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.alvorio.dailyhoroscope.helper.ApiConfig;
import com.alvorio.dailyhoroscope.helper.ApiRequest;
import com.alvorio.dailyhoroscope.helper.AppConstants;
import com.alvorio.dailyhoroscope.helper.AppUtils;
import com.alvorio.dailyhoroscope.profile.UserProfile;
import com.alvorio.dailyhoroscope.utilities.DatabaseHandler;
import com.alvorio.horoscope.hindi.R;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.iid.FirebaseInstanceId;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GoogleLogin extends BaseActivity implements GoogleApiClient.OnConnectionFailedListener {

    /**
     * Static, so the last signed-in email is shared by every instance; it is set only on a
     * successful Google sign-in.
     */
    public static String userEmail = "";

    LinearLayout signInButton;
    AppCompatButton anonymousSignInButton;
    String tag = "GoogleActivity";
    ProgressDialog progressDialog;
    FirebaseAnalytics firebaseAnalytics;
    /**
     * Reset to 1 at the start of each profile parse; while it is 1005, saved profiles are not
     * announced on the UI thread.
     */
    private static int errorCode;
    public static String accountId = "";

    /**
     * Tags the Google account picker launch so its result can be recognised in onActivityResult.
     */
    int signInRequestCode = 9001;

    UserProfile userDetails;
    private GoogleApiClient googleApiClient;
    FirebaseAuth firebaseAuth;
    /**
     * Kept as the text "true" or "false" because it is passed unchanged as the "flag" extra to
     * Horoscope.
     */
    String hasProfiles = "false";
    private String userId = "";
    private String userName = "";

    public static int getErrorCode() {
        return errorCode;
    }

    public static String getAccountId() {
        return accountId;
    }

    /**
     * The dialog is shown before the asynchronous Firebase call. Because the listener is bound to
     * this activity, Firebase drops it when the activity stops.
     */
    final void signInAnonymously() {
        showProgressDialog(getString(R.string.please_wait));
        firebaseAuth.signInAnonymously().addOnCompleteListener(this, new AnonymousSignInCallback(this));
    }

    /**
     * Opens the Google account picker. Its result comes back to onActivityResult under
     * signInRequestCode.
     */
    final void startGoogleSignIn() {
        showProgressDialog(getString(R.string.sign_in_message));
        Intent intent = Auth.GoogleSignInApi.getSignInIntent(googleApiClient);
        startActivityForResult(intent, signInRequestCode);
    }

    /**
     * Does nothing once the activity is destroyed, or when no dialog is showing, so error paths
     * and onDestroy can call it repeatedly.
     */
    void dismissProgressDialog() {
        if (!isDestroyed()) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    /**
     * Has no effect unless a dialog is currently visible.
     */
    void setProgressMessage(String message) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.setMessage(message);
        }
    }

    /**
     * On a successful Google result, starts the Firebase credential exchange, then records the
     * account id, logs a signup event, stores the email and id, and registers the user with the
     * server. An unsuccessful result shows a toast and hides the progress dialog.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case RESULT_CANCELED:
                break;
            default:
                try {
                    if (requestCode == signInRequestCode) {
                        GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
                        if (result.isSuccess()) {
                            GoogleSignInAccount account = result.getSignInAccount();
                            firebaseAuthWithGoogle(account);
                            try {
                                if (account != null) {
                                    if (account.getId() != null) {
                                        accountId = account.getId();
                                        Bundle params1 = new Bundle();
                                        params1.putString("item_name", "google_signup");
                                        firebaseAnalytics.logEvent("google_signup", params1);
                                        setAccountId(accountId);

                                        userEmail = account.getEmail();
                                        // Both values are stored before registerUser sends the
                                        // network request.
                                        AppUtils.saveUserEmail(this, userEmail);
                                        AppUtils.saveAccountId(this, accountId);
                                        registerUser(userEmail);
                                    }
                                }
                            } catch (NullPointerException e) {
                                e.printStackTrace();
                            }
                        } else {
                            AppUtils.showToast(this, getString(R.string.select_account), Toast.LENGTH_LONG);
                            dismissProgressDialog();
                        }
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                    dismissProgressDialog();
                }
                break;
        }
    }

    /**
     * After the default back handling, logs the event and sends the user to the home screen
     * instead of any earlier activity.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Bundle params2 = new Bundle();
        params2.putString("item_name", "back_login_screen");
        firebaseAnalytics.logEvent("back_login_screen", params2);
        Intent startMain = new Intent(Intent.ACTION_MAIN);
        startMain.addCategory(Intent.CATEGORY_HOME);
        startActivity(startMain);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // Window features must be requested before setContentView, so these two calls precede it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.google_login);
        // Requesting the ID token is what makes acct.getIdToken() available later in
        // firebaseAuthWithGoogle.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
                .requestEmail()
                .build();
        // enableAutoManage ties the client's connection to this activity's lifecycle and sends
        // connection failures to onConnectionFailed.
        googleApiClient = new GoogleApiClient.Builder(this)
                .enableAutoManage(this, this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();
        signInButton = findViewById(R.id.sign_in_button);
        signInButton.setOnClickListener(new SignInClickListener(this));
        anonymousSignInButton = findViewById(R.id.anonymous_sign_in_button);
        // Assigned before the buttons can be used, because both sign-in paths rely on
        // firebaseAuth.
        firebaseAuth = FirebaseAuth.getInstance();
        anonymousSignInButton.setOnClickListener(new AnonymousSignInClickListener(this));

    }

    @Override
    protected void onDestroy() {
        dismissProgressDialog();
        super.onDestroy();
    }

    public static void setErrorCode(int errorCode) {
        GoogleLogin.errorCode = errorCode;
    }

    public static void setAccountId(String accountId) {
        GoogleLogin.accountId = accountId;
    }

    /**
     * The email is added only when it is non-null and non-empty. For example, an empty email
     * yields a map with only registration_token and rt. The reply goes to RegisterUserCallback,
     * which also receives the email.
     */
    void registerUser(String userEmail) {

        HashMap<String, String> postDataParams = new HashMap<>();

        if ((userEmail != null) && !(userEmail.isEmpty())) {
            postDataParams.put("email", userEmail);
        }

        postDataParams.put("registration_token", FirebaseInstanceId.getInstance().getToken());

        postDataParams.put("rt", AppUtils.getRequestType("REG-USER"));
        String url = ApiConfig.registerUrl;
        new ApiRequest(new RegisterUserCallback(this, userEmail)).execute(this, url, postDataParams);
    }

    /**
     * Replaces the shared dialog field on each call. The dialog cannot be cancelled, so it stays
     * up while the request is in flight.
     */
    void showProgressDialog(String message) {
        progressDialog = new ProgressDialog(this);
        progressDialog = ProgressDialog.show(this, null, message, false, true);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * The credential uses only the Google ID token; the access token argument is null. Completion
     * is handled by FirebaseAuthCallback, bound to this activity.
     */
    private void firebaseAuthWithGoogle(GoogleSignInAccount acct) {
        AuthCredential credential = com.google.firebase.auth.GoogleAuthProvider.getCredential(acct.getIdToken(), null);
        this.firebaseAuth.signInWithCredential(credential).addOnCompleteListener(this, new FirebaseAuthCallback(this));
    }

    /**
     * Parsing and database writes run off the main thread inside ProfileFetchTask.
     */
    void loadUserProfiles(String response) {
        new ProfileFetchTask().execute(response);
    }

    /**
     * A connection failure only hides the progress dialog.
     */
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        dismissProgressDialog();
    }

    /**
     * As an inner class, it reads and writes the activity's userId, userName, hasProfiles and
     * userDetails fields from its background thread.
     */
    class ProfileFetchTask extends AsyncTask<String, String, String> {

        GoogleLogin activity() {
            return GoogleLogin.this;
        }

        @Override
        protected void onPreExecute() {
        }

        /**
         * Expects response[0] to be a JSON object whose "error" value of 0 means success. "userid"
         * is then saved, and "profiles" is an array whose elements are JSON strings. It returns
         * the name of the last profile processed, or the previous userName (initially "") if none.
         * A JSONException ends parsing, but onPostExecute still runs with what was collected.
         */
        @Override
        protected String doInBackground(String... response) {
            try {
                GoogleLogin.setErrorCode(1);
                JSONObject obj = new JSONObject(response[0]);
                if (obj.getInt("error") == 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("item_name", "email_received_db");
                    firebaseAnalytics.logEvent("email_received_db", bundle);
                    userId = obj.getString("userid");
                    AppUtils.saveUserId(GoogleLogin.this, userId);
                    if (obj.has("profiles")) {

                        if (!obj.getString("profiles").equals("null") && !obj.getString("profiles").isEmpty() || obj.getString("profiles").equals("")) {

                            // getJSONArray throws JSONException when "profiles" is not an array,
                            // which skips to the catch below.
                            JSONArray profiles = obj.getJSONArray("profiles");
                            hasProfiles = "true";
                            String myJSON;
                            for (int i = 0; i < profiles.length(); i++) {
                                profiles.length();
                                // Each element is parsed a second time into an object, and the raw
                                // string is kept on the profile through setJson.
                                myJSON = (String) profiles.get(i);
                                JSONObject jsonObject = new JSONObject(myJSON);
                                String language = AppConstants.language;
                                userDetails = new UserProfile();
                                userDetails.setName(jsonObject.getString("name"));
                                userDetails.setDateOfBirth(jsonObject.getString("dob"));
                                userDetails.setPlaceName(jsonObject.getString("place_name"));
                                userDetails.setTimeOfBirth(jsonObject.getString("tob"));
                                userDetails.setLanguage(language);
                                String gender;
                                // Only "M" maps to "Male"; any other value, including an empty
                                // one, becomes "Female".
                                gender = jsonObject.getString("gender").equals("M") ? "Male" : "Female";
                                userDetails.setGender(gender);
                                userDetails.setChartStyle(jsonObject.getString("chartStyle"));
                                userDetails.setJson(myJSON);
                                userName = jsonObject.getString("name");
                                // addNewUser's return value becomes the profile id; 0 is treated
                                // as not saved, so that profile gets no id and no notification.
                                final long id = new DatabaseHandler(GoogleLogin.this).addNewUser(userDetails);
                                if (id != 0) {
                                    userDetails.setId(id);
                                    if (GoogleLogin.getErrorCode() != 1005) {
                                        runOnUiThread(new ProfileSavedNotifier(this));
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return userName;
        }

        @Override
        protected void onProgressUpdate(String... progress) {
        }

        /**
         * Runs on the main thread. It passes "flag" and "uName" to Horoscope, then finishes this
         * activity so that back does not return to the login screen.
         */
        @Override
        protected void onPostExecute(String userName) {
            dismissProgressDialog();
            Intent i = new Intent(GoogleLogin.this, Horoscope.class);
            i.putExtra("flag", hasProfiles);
            i.putExtra("uName", userName);
            startActivity(i);
            finish();
        }
    }
}
