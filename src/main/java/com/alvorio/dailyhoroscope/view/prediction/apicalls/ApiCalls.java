/*
 * Sends one network request through VolleyClientHelper and passes the result to a
 * WebserviceResponse listener. On success it reports the request time to MoEngageEventTracker, and
 * on failure the same listener receives BLANK_STRING instead. getApiResponse stores the context it
 * is given, and the OK action of retry reuses that stored context, so a request must first go
 * through getApiResponse.
 */
package com.alvorio.dailyhoroscope.view.prediction.apicalls;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import com.android.volley.VolleyError;
import com.alvorio.dailyhoroscope.data.network.VolleyClientHelper;
import com.alvorio.dailyhoroscope.data.network.VolleyDataListener;
import com.alvorio.dailyhoroscope.presenter.StaticMethods;
import com.alvorio.dailyhoroscope.view.helper.MoEngageEventTracker;
import com.alvorio.dailyhoroscope.view.helper.Timer;
import com.alvorio.horoscope.hindi.R;
import com.google.android.material.snackbar.Snackbar;

import java.util.HashMap;

public final class ApiCalls {
   /**
    * Sent to the listener in place of a body when the request fails.
    */
   private String BLANK_STRING = "";
   /**
    * Set by each getApiResponse call. The OK action in retry reuses this value, not the context
    * passed to retry.
    */
   private Context mContext;
   private WebserviceResponse webserviceResponse;

   public ApiCalls(WebserviceResponse webserviceResponse) {
      this.webserviceResponse = webserviceResponse;
   }

   public void getApiResponse(String url, HashMap<String, String> params, Context context, String apiName) {
      this.mContext = context;
      // Timing starts before the request is queued and stops only on success, where the elapsed
      // time is reported.
      final Timer timer = new Timer(new Handler());
      timer.startTime();
      (new VolleyClientHelper(new VolleyDataListener() {
         @Override
         public final void OnErrorReturned(VolleyError error) throws Exception {
            // A failure reaches the same onResponse with BLANK_STRING. An exception thrown by the
            // listener is not caught here.
            ApiCalls.this.webserviceResponse.onResponse(ApiCalls.this.BLANK_STRING);
         }

         @Override
         public final void OnServerDataCompleted(String response) {
            try {
               // If this logging call throws, the listener is not called for this response.
               MoEngageEventTracker.setTimerViewForApi(context, "Your Today", "" + apiName, "SUCCESS", timer.stopTime());
               ApiCalls.this.webserviceResponse.onResponse(response);
            } catch (Exception e) {
               e.printStackTrace();
            }
         }
      })).getData(this.mContext, url, params);
   }

   public void retry(Context context, View view, String url, HashMap<String, String> params) {
      // Acts only while the network is unavailable; with a connection it does nothing.
      if (!StaticMethods.isNetworkAvailable(context)) {
         // -2 is Snackbar.LENGTH_INDEFINITE, so the bar stays until the user taps OK or it is
         // dismissed some other way.
         Snackbar snackbar = Snackbar.make(view, context.getResources().getString(R.string.network_error), -2);
         snackbar.setAction(context.getResources().getString(R.string.ok), new View.OnClickListener() {
            @Override
            public final void onClick(View clickedView) {
               ApiCalls apiCalls = ApiCalls.this;
               Context savedContext = apiCalls.mContext;
               String retryUrl = url;
               // Replays the request with an empty apiName, so the timing for a retried call is
               // logged without a name.
               apiCalls.getApiResponse(retryUrl, params, savedContext, "");
            }
         });
         snackbar.addCallback(new SnackbarCallback());
         snackbar.show();
      }
   }

   /**
    * Receives the response body on success, or BLANK_STRING on failure.
    */
   public interface WebserviceResponse {
      void onResponse(String response) throws Exception;
   }
}
