/*
 * Sends app-server requests and hands each raw reply body to a WebServiceCallback. Each form-POST
 * method builds a VolleyClientHelper whose listener forwards the body to onSuccess and a Volley
 * error to onFailure. getData then adds the default identity fields to the given map.
 * sendMoengagePush instead posts a JSON body, and its reply and errors are discarded. Either
 * constructor supplies the callback, and each request method takes its own Context.
 */
package com.alvorio.dailyhoroscope.data.network;

import android.app.Activity;
import android.content.Context;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.alvorio.dailyhoroscope.MyApplication;
import com.alvorio.dailyhoroscope.presenter.StaticMethods;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class WebServiceListener {

    private WebServiceCallback responseListener;
    private Activity mActivity;
    private Context context;

    public WebServiceListener(WebServiceCallback responseListener, Activity mActivity) {
        this.responseListener = responseListener;
        this.mActivity = mActivity;
    }

    public WebServiceListener(WebServiceCallback responseListener, Context context) {
        this.responseListener = responseListener;
        this.context = context;
    }

    /**
     * The request listeners catch and print anything onSuccess throws, including JSONException, so
     * a bad body never reaches onFailure.
     */
    public interface WebServiceCallback {
        void onSuccess(String result) throws JSONException;

        void onFailure(Exception e);
    }

    /**
     * Posts hashMap to the geoPlugin JSON endpoint. The map gains the default identity fields when
     * Volley calls getParams.
     */
    public void getCountryCodeRequest(Context context, HashMap<String, String> hashMap) {
        VolleyClientHelper volleyRequest = new VolleyClientHelper(new VolleyDataListener() {

            @Override
            public void OnErrorReturned(final VolleyError volleyError) throws Exception {
                responseListener.onFailure(volleyError);
            }

            @Override
            public void OnServerDataCompleted(String serverResponse) {
                try {
                    responseListener.onSuccess(serverResponse);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        volleyRequest.getData(context, "http://www.geoplugin.net/json.gp?", hashMap);
    }

    /**
     * Posts params to the app controller; the reply body goes to onSuccess as is.
     */
    public void setPostRequest(Context context, HashMap<String, String> params) {

        VolleyClientHelper volleyRequest = new VolleyClientHelper(new VolleyDataListener() {

            @Override
            public void OnErrorReturned(final VolleyError volleyError) throws Exception {
                responseListener.onFailure(volleyError);
            }

            @Override
            public void OnServerDataCompleted(String serverResponse) {
                try {
                    responseListener.onSuccess(serverResponse);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        volleyRequest.getData(context, "https://apps.daily-forecast.example/app/appcontroller.php", params);
    }

    /**
     * Same flow as setPostRequest, sent to the coupon details endpoint.
     */
    public void setCartCouponRequest(Context context, HashMap<String, String> params) {

        VolleyClientHelper volleyRequest = new VolleyClientHelper(new VolleyDataListener() {

            @Override
            public void OnErrorReturned(final VolleyError volleyError) throws Exception {
                responseListener.onFailure(volleyError);
            }

            @Override
            public void OnServerDataCompleted(String serverResponse) {
                try {
                    responseListener.onSuccess(serverResponse);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        volleyRequest.getData(context, "https://apps.daily-forecast.example/api/coupons/api_coupon_details.php?", params);
    }

    /**
     * Posts jsonObject as the JSON body. No retry policy is set, so Volley's default applies,
     * unlike requests sent through getData.
     */
    public void sendMoengagePush(Context context, JSONObject jsonObject) {
        // method 1 is POST
        JsonObjectRequest jsonPostRequest = new JsonObjectRequest(
                1,
                "http://api-01.moengage.com/v2/transaction/sendpush?",
                jsonObject,
                new MoengagePushResponseListener(),
                new MoengagePushErrorListener());

        MyApplication.getInstance().addToRequestQueue(jsonPostRequest);
    }

    /**
     * Builds its own params: rt holds StaticMethods.md5 of a fixed request name, alongside sku and
     * profile_data. getParams later adds userid, profile and the other default keys, so profile is
     * sent next to profile_data.
     */
    public void isReportPurchased(Context context, String sku, String profile_data) {
        HashMap<String, String> params = new HashMap<>();
        params.put("rt", StaticMethods.md5("GET_USER_PROFILES_PURCHASES"));
        params.put("sku", sku);
        params.put("profile_data", profile_data);

        VolleyClientHelper volleyRequest = new VolleyClientHelper(new VolleyDataListener() {

            @Override
            public void OnErrorReturned(final VolleyError volleyError) throws Exception {
                responseListener.onFailure(volleyError);
            }

            @Override
            public void OnServerDataCompleted(String serverResponse) {
                try {
                    responseListener.onSuccess(serverResponse);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        volleyRequest.getData(context, "https://apps.daily-forecast.example/app/appcontroller.php", params);
    }
}
