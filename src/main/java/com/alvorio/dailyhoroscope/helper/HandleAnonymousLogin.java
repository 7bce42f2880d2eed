/*
 * Links Google and Firebase sign-in to the app's backend account and local profile store.
 * getGoogleAccount opens the Google sign-in screen. Given a GoogleSignInAccount,
 * linkWithCredentials attaches a Firebase credential to the current Firebase user, while
 * mergeWithAccounts signs in with a credential directly, and both hand the outcome to listener
 * objects that receive this instance. mergeUserEmail and updateUserEmail store the email locally
 * and post it to the backend, and ParseJson turns a backend reply into the local profile table.
 * reset and resetLanguageListCaption act on the language selection screen through static fields of
 * LanguageAdapter.
 */
package com.alvorio.dailyhoroscope.helper;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Keep;
import androidx.appcompat.app.AppCompatActivity;

import com.alvorio.dailyhoroscope.Activity.Horoscope;
import com.alvorio.dailyhoroscope.Activity.LanguageList;
import com.alvorio.dailyhoroscope.adapter.LanguageAdapter;
import com.alvorio.dailyhoroscope.profile.UserProfile;
import com.alvorio.dailyhoroscope.utilities.DatabaseHandler;
import com.alvorio.horoscope.hindi.R;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.iid.FirebaseInstanceId;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Keep
public class HandleAnonymousLogin {

    /**
     * Only a reply whose "error" field is 0 is acted on: it logs an analytics event, saves
     * "userid" and, when "profiles" is present, rebuilds the local profile table from it. A
     * JSONException is printed and swallowed, so rows dropped or inserted before the failure stay
     * as they are.
     */
    final void ParseJson(String response, Context context) {
        try {
            JSONObject mainJsonObject = new JSONObject(response);
            int error = mainJsonObject.getInt("error");
            if (error == 0) {
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "email_received_db");
                FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
                mFirebaseAnalytics.logEvent("email_received_db", bundle);

                String userId = mainJsonObject.getString("userid");
                AppUtils.saveUserId(context, userId);
                if (mainJsonObject.has("profiles")) {

                    if (!mainJsonObject.getString("profiles").equals("null") && !mainJsonObject.getString("profiles").isEmpty() || mainJsonObject.getString("profiles").equals("")) {
                        JSONArray jsonarray = mainJsonObject.getJSONArray("profiles");

                        final DatabaseHandler db = new DatabaseHandler(context);
                        // All stored profiles are deleted before the loop, so the server list
                        // replaces the local one; an empty array leaves the table empty.
                        db.dropAllUsers();

                        for (int i = 0; i < jsonarray.length(); i++) {
                            int l = jsonarray.length();

                            // Each array element is a JSON object encoded as a string, so it is
                            // cast to String and parsed again; the same string is kept as the
                            // profile's place JSON.
                            String profileJson = (String) jsonarray.get(i);
                            JSONObject jsonobject = new JSONObject(profileJson);
                            // The language comes from the app's current setting, not from the
                            // server data.
                            String language = AppConstants.appLanguage;
                            String dob = jsonobject.getString("dob");
                            String tob = jsonobject.getString("tob");
                            UserProfile profile = new UserProfile();
                            profile.setName(jsonobject.getString("name"));
                            profile.setDob(dob);
                            profile.setPlaceName(jsonobject.getString("place_name"));
                            profile.setTob(tob);
                            profile.setLang(language);
                            String gender = jsonobject.getString("gender");
                            // Only "M" maps to "Male"; any other value, including an empty string,
                            // becomes "Female".
                            if (gender.equals("M")) {
                                gender = "Male";
                            } else {
                                gender = "Female";
                            }
                            profile.setGender(gender);
                            profile.setHoroscopeStyle(jsonobject.getString("chartStyle"));
                            profile.setPlaceJson(profileJson);

                            // The row id is copied onto the profile and saved through AppUtils
                            // only when it is nonzero. Because the table was just emptied, the
                            // first profile normally gets id 1.
                            long userId1 = db.addNewUser(profile);
                            if (userId1 != 0) {
                                profile.setId(userId1);
                                AppUtils.saveProfile(context, profile);
                            }
                        }
                    }
                }
            }
        } catch (JSONException e) {

            e.printStackTrace();
        }
    }

    final void mergeUserEmail(String email, Context context, String profileName, String dob, String tob, ProgressDialog progressDialog) {
        // The email is saved locally before the request is sent, so it is kept even if the request
        // fails. The request key is built from "USER-MERGE", and the reply goes to
        // MergeEmailCallback with the profile details and dialog.
        AppUtils.saveEmail(context, email);

        HashMap<String, String> param = new HashMap<>();
        param.put("email", email);
        param.put("registration_token", FirebaseInstanceId.getInstance().getToken());
        param.put("rt", AppUtils.getRequestKey("USER-MERGE"));
        String apiurl = ApiConfig.baseUrl;
        final ApiRequest apiRequest = new ApiRequest(new MergeEmailCallback(this, context, progressDialog, profileName, dob, tob, email));
        apiRequest.execute(context, apiurl, param);
    }

    final void mergeWithAccounts(AuthCredential credential, AppCompatActivity activity, String name, String dob, String tob, ProgressDialog progressDialog) {
        final FirebaseAuth mAuth = FirebaseAuth.getInstance();
        // Passing the activity scopes the completion listener to it, so the callback is removed
        // when the activity stops.
        mAuth.signInWithCredential(credential)
                .addOnCompleteListener(activity, new FirstRunShowListener(this,activity,name,dob,tob,progressDialog));
    }
    final void reset(Context context){
        String captionText = LanguageAdapter.currentScreen;
        // LanguageAdapter.currentScreen must be non-null; the rest runs only on the app language
        // selection screen.
        if (captionText.equals("app_language_selection")){

        FirebaseAuth mAuth2 = FirebaseAuth.getInstance();
        if (mAuth2 != null) {
            if (mAuth2.getCurrentUser() != null) {
                boolean c =  mAuth2.getCurrentUser().isAnonymous();
                // Only a signed-in user who is not anonymous is sent on to the Horoscope activity;
                // anonymous or signed-out users stay where they are.
                if(!c) {
                    Intent horoscopeActivityIntent = new Intent(context, Horoscope.class);
                    context.startActivity(horoscopeActivityIntent);

                }
            }
        }
    }
    }
    final void resetLanguageListCaption(String name, String languageCode){
        // Whichever of the six language labels appears in the caption is replaced with name, e.g.
        // a caption containing "English" shows name in its place.
        String captionText = LanguageAdapter.languageCaption;
        captionText = captionText.replace("English", name);
        captionText = captionText.replace("हिंदी (Hindi)", name);
        captionText = captionText.replace("தமிழ் (Tamil)", name);
        captionText = captionText.replace("తెలుగు (Telugu)", name);
        captionText = captionText.replace("ಕನ್ನಡ (Kannada)", name);
        captionText = captionText.replace("മലയാളം (Malayalam)", name);

        FirebaseAuth mAuth2 = FirebaseAuth.getInstance();
        if (mAuth2 != null) {
            if (mAuth2.getCurrentUser() != null) {
                if (mAuth2.getCurrentUser().getEmail() != null) {
                    // The caption view is updated only for a signed-in user with an email, but the
                    // analytics event below is logged in every case.
                    LanguageList.getCaptionView().setText( captionText );
                }
            }
        }
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, languageCode);
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, languageCode);
        // The event name carries the code, e.g. code "TAM" logs "selected_language_TAM".
        LanguageAdapter.firebaseAnalytics.logEvent("selected_language_" + languageCode, bundle);
    }
    final void updateUserEmail(String email, Context context, String name, String dob, String tob, ProgressDialog progressDialog) {
        // Same flow as mergeUserEmail, but the request key is built from "USER-UPDATE" and the
        // reply goes to FirstRunHideListener.
        AppUtils.saveEmail(context, email);

        HashMap<String, String> param = new HashMap<>();
        param.put("email", email);
        param.put("registration_token", FirebaseInstanceId.getInstance().getToken());
        param.put("rt", AppUtils.getRequestKey("USER-UPDATE"));
        String apiurl = ApiConfig.baseUrl;
        final ApiRequest apiRequest = new ApiRequest(new FirstRunHideListener(this, context, name, dob, tob,progressDialog, email));
        apiRequest.execute(context, apiurl, param);
    }

    /**
     * context must be an Activity because of the cast below; the sign-in result comes back to that
     * activity's onActivityResult with request code 9001, so that code has to be checked there.
     */
    public void getGoogleAccount (Context context, ProgressDialog progressDialog){
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
                .requestEmail()
                .build();

        GoogleApiClient mGoogleApiClient = new GoogleApiClient.Builder(context)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();


        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
        Activity activity = (Activity) context;
        // A caller may pass null: a dialog with the Google sync message is then created, which
        // back press can cancel but a touch outside cannot.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(true);
            progressDialog.setMessage(context.getString(R.string.please_wait_google_sync));
        }
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
        activity.startActivityForResult(signInIntent, 9001);
    }

    public void linkWithCredentials(GoogleSignInAccount googleSignInAccount, AppCompatActivity activity, String name, String dob, String tob, ProgressDialog progressDialog){
        // The Google ID token becomes a Firebase credential linked to the current Firebase user,
        // which must exist; the listener gets the credential as well as the account, activity and
        // profile details.
        AuthCredential credential = GoogleAuthProvider.getCredential(googleSignInAccount.getIdToken(), null);
        FirebaseAuth.getInstance().getCurrentUser()
                .linkWithCredential(credential)
                .addOnCompleteListener(activity, new OfferClickListener(this, googleSignInAccount, activity, name, dob, tob,progressDialog, credential));
    }

}
