/*
 * Carries a Google sign-in from a Firebase credential to the app server. googleSignIn and
 * linkWithCredentials link a token-built credential to the current Firebase user, and their
 * listener classes call back here. In the linkWithCredentials chain, a successful link and profile
 * update lead to updateUserEmail, and a failed link leads to mergeWithAccounts, which signs in
 * with the credential and then runs mergeUserEmail. Both server paths post the email, store the
 * returned user id and reward points, push the default profile, update analytics, fetch purchase
 * history and report "Success" to loginResponse; only the merge path also rebuilds the local
 * User_table.
 */
package com.alvorio.dailyhoroscope.data.network;

import android.app.ProgressDialog;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;

import com.alvorio.dailyhoroscope.data.database.DailyHoroscopeDatabase;
import com.alvorio.dailyhoroscope.data.preference.SharedPreferenceMethods;
import com.alvorio.dailyhoroscope.model.UserVarients;
import com.alvorio.dailyhoroscope.presenter.CurrentSelectedStaticVariables;
import com.alvorio.dailyhoroscope.presenter.StaticMethods;
import com.alvorio.dailyhoroscope.view.helper.CleverTapHelper;
import com.alvorio.dailyhoroscope.view.helper.FirebaseTracker;
import com.alvorio.dailyhoroscope.view.helper.MoEngageEventTracker;
import com.alvorio.module.findastro.utilities.UserProfile;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthCredential;

import java.util.HashMap;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

public class GoogleSync {
    private ProgressDialog progressDialog;
    /**
     * Read directly by the listener classes in this package: the activity scopes their Firebase
     * listeners and serves as the context for server calls.
     */
    final AppCompatActivity mActivity;
    final LoginResponseListener loginResponse;
    FirebaseTracker firebaseTracker = new FirebaseTracker();
    String emailPattern = "[a-zA-Z0-9._-]+@[a-z]+\\.+[a-z]+";

    public interface LoginResponseListener {
        void onLoginResult(String email);
    }

    /**
     * Method for parse json.
     */
    private void ParseJson(final String json_rec, final Context mContext) {
        // Everything below runs only when "error" is 0. Any parse or database exception stops
        // processing, is printed, and leaves whatever was already written.
        try {
            JSONObject main_resp = new JSONObject(json_rec);
            int error_value = main_resp.getInt("error");
            if (error_value == 0) {
                String userId;
                userId = main_resp.getString("userid");

                firebaseTracker.track(mContext, FirebaseTracker.MCA_GENERAL, "google_signin", "api", "email_id", userId);
                if (main_resp.has("profiles")) {
                    // Passes for every value except the text "null"; an empty string gets through
                    // but then fails in getJSONArray and lands in the catch.
                    if (!(main_resp.getString("profiles").equals("null") || main_resp.getString("profiles").isEmpty()) || main_resp.getString("profiles").equals("")) {
                        JSONArray response_array = main_resp.getJSONArray("profiles");
                        DailyHoroscopeDatabase mDb = DailyHoroscopeDatabase.getInstance(mContext);
                        SQLiteDatabase dbSql = mDb.getWritableDatabase();
                        // The delete commits in its own transaction before any insert, so if a
                        // later profile fails to parse, the table keeps only the profiles inserted
                        // before it.
                        dbSql.beginTransaction();
                        dbSql.execSQL("delete from User_table");
                        dbSql.setTransactionSuccessful();
                        dbSql.endTransaction();
                        for (int i = 0; i < response_array.length(); i++) {
                            response_array.length();
                            // Each array element must be a string holding a JSON object; a nested
                            // object in place of a string fails the cast and ends the loop.
                            String data = (String) response_array.get(i);
                            JSONObject userdetails = new JSONObject(data);
                            // The language comes from the current app setting, not from the server
                            // profile.
                            String langCode = CurrentSelectedStaticVariables.languageCode;
                            String userDOB = userdetails.getString("dob");
                            String userTOB = userdetails.getString("tob");
                            UserVarients mUserVariant = new UserVarients();
                            mUserVariant.setUserName(userdetails.getString("name"));
                            mUserVariant.setUserDob(userDOB);
                            mUserVariant.setUserPob(userdetails.getString("place_name"));
                            mUserVariant.setUserTob(userTOB);
                            mUserVariant.setUserLang(langCode);
                            mUserVariant.setUserGender(userdetails.getString("gender"));
                            mUserVariant.setHoroscopeStyle(userdetails.getString("chartStyle"));
                            // The whole profile string is stored, and sendDefaultProfile later
                            // sends it back as userProfile.
                            mUserVariant.setUserPlaceJson(data);
                            long user_id = mDb.insertUser(mUserVariant);
                            // Only rows that insertUser reports with a nonzero id get that id and
                            // are passed to setAsDefaultProfile, once per row in array order.
                            if (user_id != 0) {
                                mUserVariant.setUserId(user_id);
                                StaticMethods.setAsDefaultProfile(mContext, mUserVariant);
                            }

                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Dismisses only a non-null dialog that is showing, and prints any exception instead of
     * throwing; the listener classes use it on their failure paths.
     */
    final void dismissProgress(ProgressDialog pdialog) {
        try {
            if (pdialog != null && pdialog.isShowing()) {
                pdialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the email locally before the request, then posts it with the registration token, the
     * hashed request type and, when a non-empty value is stored, the reward points as
     * daily_redeem.
     */
    private void mergeUserEmail(final String email, final Context context, final ProgressDialog pdialog) {
        StaticMethods.SetEmailId(context, email);
        HashMap<String, String> parameterData = new HashMap<>();
        parameterData.put("email", email);
        parameterData.put("registration_token", StaticMethods.getCurrentToken(context));
        parameterData.put("rt", StaticMethods.md5("USER-MERGE"));
        String pts = SharedPreferenceMethods.getFromSharedPreference(context, "reward_points");
        if (pts != null && !pts.equals(""))
            parameterData.put("daily_redeem", pts);
        WebServiceListener mWebServicesListener = new WebServiceListener(new WebServiceListener.WebServiceCallback() {
            @Override
            public void onSuccess(String response) {
                // A null response re-sends the same request through recursion while the network is
                // available; with no network, nothing dismisses the dialog.
                if (response != null) {
                    try {
                        JSONObject mainJObj = new JSONObject(response);
                        int apiError = mainJObj.getInt("error");
                        if (apiError == 0) {
                            String userId = mainJObj.getString("userid");
                            StaticMethods.SetServerUserId(context, userId);
                            String serverid = StaticMethods.GetServerUserId(context);
                            if (mainJObj.has("redeempoints"))
                                SharedPreferenceMethods.setToSharedPreference(mActivity, "reward_points", mainJObj.get("redeempoints").toString());
                            // The default profile is read and sendDefaultProfile runs before
                            // ParseJson replaces User_table, so both use the profile stored before
                            // this login.
                            UserProfile mUserPrfle = StaticMethods.getDefaultProfile(mActivity);
                            sendDefaultProfile(context);
                            ParseJson(response, context);
                            dismissProgress(pdialog);
                            MoEngageEventTracker.setUserAttributeLogin(context, StaticMethods.isSignedUser());
                            MoEngageEventTracker.updateUserEmailId(mActivity, email);

                            // The unique id update runs only when the server id read back after
                            // storing differs from userId.
                            if (!userId.equals(serverid))
                                MoEngageEventTracker.updateUniqueId(context, userId);

                            CleverTapHelper.loginCleverTapUser(mActivity, email, userId, mUserPrfle.getFirstName());

                            StaticMethods.getPurchaseHistoryFromServer(mActivity, false);
                            loginResponse.onLoginResult("Success");
                        } else {
                            dismissProgress(pdialog);
                        }
                    } catch (Exception e) {
                        dismissProgress(pdialog);
                    }
                } else {
                    if (StaticMethods.isNetworkAvailable(context))
                        mergeUserEmail(email, context, pdialog);
                }
            }

            @Override
            public void onFailure(final Exception ce) {
                dismissProgress(pdialog);
            }
        }, mActivity);
        mWebServicesListener.setPostRequest(mActivity, parameterData);
    }

    /**
     * Used when linking failed: signs in with the same credential and, on success, merges that
     * account's email on the server. The listener is tied to mActivity, so Firebase drops it once
     * the activity stops.
     */
    final void mergeWithAccounts(AuthCredential credential, final ProgressDialog dialog) {
        final FirebaseAuth auth = FirebaseAuth.getInstance();
        auth.signInWithCredential(credential).addOnCompleteListener(mActivity, new OnCompleteListener<AuthResult>() {
            @Override
            public void onComplete(Task<AuthResult> task) {
                if (task.isSuccessful()) {
                    // Signed in with the existing account; merge its email on the server
                    String email = task.getResult().getUser().getEmail();
                    mergeUserEmail(email, mActivity, dialog);
                } else {
                    dismissProgress(dialog);
                }
            }
        });
    }

    /**
     * Posts the default user's stored profile JSON and the saved email under the hashed request
     * type. NoOpWebListener ignores the reply, so callers get no result or error. The method is
     * static, so it runs without a GoogleSync instance.
     */
    public static void sendDefaultProfile(final Context context) {
        final HashMap<String, String> parameterData = new HashMap<>();
        UserVarients user_data = StaticMethods.getDefaultUser(context);
        parameterData.put("rt", StaticMethods.md5("GET_DEFUALT_PROFILE"));
        parameterData.put("userProfile", user_data.getUserPlaceJson());
        parameterData.put("email", StaticMethods.getEmailId(context));
        WebServiceListener mWebServicesListener = new WebServiceListener(new NoOpWebListener(), context);

        mWebServicesListener.setPostRequest(context, parameterData);
    }

    public GoogleSync(LoginResponseListener responseListener, AppCompatActivity activity) {
        mActivity = activity;
        loginResponse = responseListener;

    }

    /**
     * Links the token-built credential to the current Firebase user and lets
     * SignInCredentialListener handle the outcome. With no current user, requireNonNull throws and
     * the catch prints it, so neither a callback nor a dialog dismissal follows.
     */
    public void googleSignIn(final String email, final ProgressDialog pdialog, String token, final Uri personPhoto, final String personName) {
        try {
            GoogleAuthCredential credential = new GoogleAuthCredential(token, null);
            FirebaseAuth mAuth = FirebaseAuth.getInstance();
            FirebaseUser currentUser = mAuth.getCurrentUser();
            Objects.requireNonNull(currentUser);
            Preconditions.checkNotNull(credential);
            currentUser.linkWithCredential(credential).addOnCompleteListener(mActivity, new SignInCredentialListener(this, personName, personPhoto, email, pdialog, credential));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same request shape as mergeUserEmail but with the update request type. On success the dialog
     * is dismissed first, updateUniqueId runs unconditionally, and local profiles are left as they
     * are.
     */
    final void updateUserEmail(final String email, final ProgressDialog pdialog) {
        StaticMethods.SetEmailId(mActivity, email);
        HashMap<String, String> parameterData = new HashMap<>();
        parameterData.put("email", email);
        parameterData.put("registration_token", StaticMethods.getCurrentToken(mActivity));
        parameterData.put("rt", StaticMethods.md5("USER-UPDATE"));
        String pts = SharedPreferenceMethods.getFromSharedPreference(mActivity, "reward_points");
        if (pts != null && !pts.equals(""))
            parameterData.put("daily_redeem", pts);
        WebServiceListener mWebServicesListener = new WebServiceListener(new WebServiceListener.WebServiceCallback() {
            @Override
            public void onSuccess(String response) {
                if (response != null) {
                    try {
                        JSONObject main_resp = new JSONObject(response);
                        int error_value = main_resp.getInt("error");
                        if (error_value == 0) {
                            dismissProgress(pdialog);
                            String userId = main_resp.getString("userid");
                            StaticMethods.SetServerUserId(mActivity, userId);
                            if (main_resp.has("redeempoints"))
                                SharedPreferenceMethods.setToSharedPreference(mActivity, "reward_points", main_resp.get("redeempoints").toString());
                            UserProfile mUserPrfle = StaticMethods.getDefaultProfile(mActivity);
                            sendDefaultProfile(mActivity);
                            MoEngageEventTracker.updateUniqueId(mActivity, userId);
                            MoEngageEventTracker.updateUserEmailId(mActivity, email);
                            CleverTapHelper.loginCleverTapUser(mActivity, email, userId, mUserPrfle.getFirstName());
                            StaticMethods.getPurchaseHistoryFromServer(mActivity, false);
                            loginResponse.onLoginResult("Success");
                        } else {
                            dismissProgress(pdialog);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        dismissProgress(pdialog);
                    }

                } else {
                    // Same retry rule as the merge path: a null response re-sends the request
                    // while the network is available.
                    if (StaticMethods.isNetworkAvailable(mActivity))
                        updateUserEmail(email, pdialog);
                }
            }

            @Override
            public void onFailure(final Exception ce) {
                dismissProgress(pdialog);
            }
        }, mActivity);

        mWebServicesListener.setPostRequest(mActivity, parameterData);

    }


    /**
     * Same linking as googleSignIn but without the try, so a missing current user throws to the
     * caller. The outcome goes to LinkCredentialsListener, whose failure path falls back to
     * mergeWithAccounts.
     */
    public void linkWithCredentials(final String email, final ProgressDialog pdialog, String token, final Uri personPhoto, final String personName) {
        GoogleAuthCredential credential = new GoogleAuthCredential(token, null);
        FirebaseAuth mAuth = FirebaseAuth.getInstance();
        FirebaseUser currentUser = mAuth.getCurrentUser();
        Objects.requireNonNull(currentUser);
        Preconditions.checkNotNull(credential);
        currentUser.linkWithCredential(credential).addOnCompleteListener(mActivity, new LinkCredentialsListener(this, personName, personPhoto, email, pdialog, credential));

    }
}
