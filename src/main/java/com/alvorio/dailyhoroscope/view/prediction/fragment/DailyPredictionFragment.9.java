package com.alvorio.dailyhoroscope.view.prediction.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import com.alvorio.dailyhoroscope.data.database.DailyHoroscopeDatabase;
import com.alvorio.dailyhoroscope.data.network.GoogleSync;
import com.alvorio.dailyhoroscope.model.MuhurthaModel;
import com.alvorio.dailyhoroscope.model.UserVarients;
import com.alvorio.dailyhoroscope.phaseII.views.activity.LauncherActivity;
import com.alvorio.dailyhoroscope.phaseII.views.activity.YourOrdersActivity;
import com.alvorio.dailyhoroscope.presenter.CurrentLocation;
import com.alvorio.dailyhoroscope.presenter.StaticMethods;
import com.alvorio.dailyhoroscope.view.helper.MoEngageEventTracker;
import com.alvorio.dailyhoroscope.view.helper.PriceApiResponseListener;
import com.alvorio.dailyhoroscope.view.helper.YourTodayListener;
import com.alvorio.dailyhoroscope.view.prediction.apicalls.ApiDataProcess;
import com.alvorio.dailyhoroscope.view.subscription.SubscriptionList;
import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.auth.FirebaseAuth;
import java.util.ArrayList;
import org.json.JSONException;
import org.json.JSONObject;

// The purchase flow, the subscription status handling, the opening of the orders screen,
// and two background tasks that look up and save the current location.
public class DailyPredictionFragment extends Fragment implements YourTodayListener {
    public static AppCompatActivity activity;
    public static ProgressDialog progressDialog;
    public TextView locationText;
    public Button actionButton;
    public LatLng currentLatLng;
    public Context context;
    public TextView headerText;
    public DailyHoroscopeDatabase database;
    public UserVarients defaultUser;
    public String languageCode;
    public AppCompatSpinner dateSpinner;
    public SharedPreferences preferences;
    public NestedScrollView scrollView;
    public ArrayList<MuhurthaModel> muhurthaList;
    public TextView moonSignText;
    public TextView headerMoonText;
    public TextView currentMoonSignText;
    public LinearLayout contentLayout;
    public TextView luckyDirectionText;
    public TextView moonText;
    public ImageView dasaImage;
    public TextView colorThreeText;
    public TextView dailyHeaderText;
    public int selectedTab = 0;
    public final String pageName;
    public boolean dataFetching;


    public final void startPurchase(String pName) {
        if (selectedTab == 0) {

            // Return values are not used.
            System.currentTimeMillis();
            StaticMethods.GetServerUserId(context);
            StaticMethods.getLanguageCode(context);

            languageCode = pName;

            handleSubscriptionStatus("");

        } else {
            if (StaticMethods.isNetworkAvailable(context)) {
                languageCode = "";

                // isUser is "false" only for an anonymous Firebase user; a signed-in user and no
                // user at all both send "true".
                String isUser = "false";
                if (FirebaseAuth.getInstance().getCurrentUser() != null) {
                    if (FirebaseAuth.getInstance().getCurrentUser().isAnonymous()) {
                        isUser = "false";
                    } else {
                        isUser = "true";
                    }
                } else {
                    isUser = "true";
                }

                languageCode = pName;

                // An empty coupon for the product falls back to "Flat0". languageCode equals pName
                // at this point, so both lookups read the same product's coupon.
                String couponCode = StaticMethods.getProductCoupon(context, pName).equals("") ? "Flat0" : StaticMethods.getProductCoupon(context, languageCode);

                // The dialog opens only from onSuccess, after the price response arrives; the
                // MoEngage buy-now event is recorded after the dialog is handled.
                new PriceApiResponseListener(new PriceApiResponseListener.PriceResponseListener() {
                    @Override
                    public final void onSuccess(String subPricing) {
                        handleSubscriptionStatus(subPricing);
                        MoEngageEventTracker.setBuyNowActions(context, pName, "Subscribe Now");
                    }
                }).getProductPriceResponse(activity, languageCode, couponCode, "Flat0", isUser);

            } else {
                // Without a network, no price request is made and only the retry prompt is shown
                // on the launcher's root layout.
                StaticMethods.retry(context, LauncherActivity.holder.getInstance().rootLayout);
            }
        }
    }



    public final void openYourOrders() {
        Intent orders = new Intent(activity, YourOrdersActivity.class);
        startActivity(orders);
        // The custom transition is applied right after startActivity so that it takes effect for
        // this launch.
        activity.overridePendingTransition(com.alvorio.horoscope.hindi.R.anim.activity_open_translate,
                com.alvorio.horoscope.hindi.R.anim.activity_close_scale);
    }


    public final void handleSubscriptionStatus(String subPricing) {
        try {
            // On tab 0 subPricing is never read, which is why startPurchase can pass "" here.
            if (selectedTab == 0) {
                if (FirebaseAuth.getInstance().getCurrentUser() != null) {
                    if (FirebaseAuth.getInstance().getCurrentUser().isAnonymous()) {
                        showGoogleSignInDialog();
                    } else {
                        Intent subscriptionIntent = new Intent(activity, SubscriptionList.class);
                        startActivity(subscriptionIntent);
                    }
                } else {
                    Intent subscriptionIntent = new Intent(activity, SubscriptionList.class);
                    startActivity(subscriptionIntent);
                }
            } else {
                // subPricing must be a JSON object with userSignedInStatus, pricing and sku. A
                // missing key or a malformed string throws JSONException, which is only logged, so
                // no dialog opens.
                JSONObject jsonObject = new JSONObject(subPricing);
                if (jsonObject.getString("userSignedInStatus").equals("true")) {
                    showPurchaseDialog(jsonObject.getString("pricing"), jsonObject.getString("sku"));
                } else {
                    showGoogleSignInDialog();
                }
            }
        } catch (JSONException e) {

            e.printStackTrace();
        }
    }


    /**
     * The database write and sync run in doInBackground. The toast and the label update wait for
     * onPostExecute, which runs on the main thread.
     */
    public final class SaveCurrentLocationTask extends AsyncTask {
        @Override
        public final Object doInBackground(Object[] objects) {
            // Zero doubles as the failure signal: any exception before updateUser leaves it at 0,
            // and onPostExecute reports that as an unsaved location.
            long rowCount = 0;
            try {
                defaultUser = StaticMethods.getDefaultUser(context);
                String userPlace = defaultUser.getUserPlaceJson();

                JSONObject jsonObject = new JSONObject(userPlace);
                jsonObject.put("current_place", CurrentLocation.Place);
                jsonObject.put("currentTimeCorrection", CurrentLocation.TimeCorrection);
                jsonObject.put("current_time_zone", CurrentLocation.TimeZone);
                // The substring offsets assume a fixed latitude layout: two degree digits at 0–1,
                // minutes at 3–4, and the direction from index 5 on. A shorter non-empty value
                // throws, which is caught, so rowCount stays 0 and the failure toast appears.
                jsonObject.put("current_latitude_deg", CurrentLocation.Latitude.equals("") ? "" : CurrentLocation.Latitude.substring(0, 2));
                jsonObject.put("current_latitude_min", CurrentLocation.Latitude.equals("") ? "" : CurrentLocation.Latitude.substring(3, 5));
                jsonObject.put("current_lat_dir", CurrentLocation.Latitude.equals("") ? "" : CurrentLocation.Latitude.substring(5).trim());
                // Longitude uses three degree digits at 0–2, minutes at 4–5, and the direction
                // from index 6 on. An empty value stores "" in every field instead of being split.
                jsonObject.put("current_longitude_deg", CurrentLocation.Longitude.equals("") ? "" : CurrentLocation.Longitude.substring(0, 3));
                jsonObject.put("current_longitude_min", CurrentLocation.Longitude.equals("") ? "" : CurrentLocation.Longitude.substring(4, 6));
                jsonObject.put("current_long_dir", CurrentLocation.Longitude.equals("") ? "" : CurrentLocation.Longitude.substring(6).trim());


                defaultUser.setUserPlaceJson(jsonObject.toString());

                rowCount = database.updateUser(defaultUser, defaultUser.getUserId());

                StaticMethods.setAsDefaultProfile(context, defaultUser);

                // Only signed users have the updated default profile pushed to Google sync; it is
                // saved locally either way.
                if (StaticMethods.isSignedUser()) {

                    GoogleSync.sendDefaultProfile(context);
                }


            } catch (Exception e) {

            }

            return rowCount;
        }

        @Override
        public final void onPostExecute(Object rowCount) {
            // The value returned from doInBackground is a boxed long, so this cast depends on
            // rowCount staying a long.
            long _rowCount = (Long) rowCount;
            if (_rowCount == 0) {
                Toast.makeText(context, "Unable to save current location, Please try again", Toast.LENGTH_LONG).show();
            } else {
                // An empty place name still counts as a successful save but leaves the label and
                // the tracked attribute unchanged.
                if (!CurrentLocation.Place.equals("")) {
                    locationText.setText(CurrentLocation.Place);
                    MoEngageEventTracker.setUserAttributeCurrentLocation(activity, CurrentLocation.Place);
                }
            }
        }

    }


    public final class LocationLookupTask extends AsyncTask {
        public final String placeName;
        public final LatLng latLng;

        public LocationLookupTask(String placeName, LatLng latLng) {
            this.placeName = placeName;
            this.latLng = latLng;
        }

        @Override
        public final Object doInBackground(Object[] objects) {
            String status = "success";

            LatLng latLng = this.latLng;
            // The lookup runs only when a place name is given and currentLatLng is set. Otherwise
            // status stays "success" and onPostExecute still calls the Panchanga API, using the
            // profile as it stands.
            if (placeName != null && !placeName.equals("")) {
                if (currentLatLng != null && !currentLatLng.equals("")) {
                    try {
                        // This uses the latLng passed to the task, while the check above tests the
                        // fragment's currentLatLng.
                        applyTimeZoneData(placeName, latLng, context);

                    } catch (Exception e) {
                        e.printStackTrace();
                        // An "error" status makes onPostExecute skip the API call. The location is
                        // cleared and the dialog dismissed here instead.
                        status = "error";

                        CurrentLocation.clearCurrentLocation();

                        dismissProgressDialog();
                    }
                }
            }

            return status;
        }

        @Override
        public final void onPostExecute(Object status) {
            String _status = (String) status;
            super.onPostExecute(_status);

            if (_status.equals("success")) {
                String inputJson = StaticMethods.composeInputJson(defaultUser);

                try {
                    if (StaticMethods.isNetworkAvailable(context)) {
                        // The flag is raised before the request starts, so it is already set while
                        // the response is outstanding.
                        dataFetching = true;
                        new ApiDataProcess(new PanchangaResponseHandler(DailyPredictionFragment.this), activity, null)
                                .callPanchangaMuhurthaApi(activity, null, inputJson);
                    } else {
                        // With no network the looked-up location is discarded and the progress
                        // dialog closed, matching the error path in doInBackground.
                        CurrentLocation.clearCurrentLocation();

                        dismissProgressDialog();
                    }
                } catch (Exception e) {

                }
            }
        }
    }

}
