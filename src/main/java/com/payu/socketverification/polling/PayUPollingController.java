/*
 * Polls a push service over HTTP for a payment's final status. A caller posts verifyRunnable or
 * finishRunnable on verifyHandler or finishHandler, and each runs sendPollRequest. That method
 * builds a JSON POST from the static paymentResponse and hands it to a PayUNetworkAsyncTask, which
 * reports back to taskListener through onPayuNetworkAsyncTaskResponse. A pending result reposts
 * verifyRunnable after the configured interval. A final result is Base64-decoded and passed to
 * verifyCallback, and then stopPolling clears the handlers. paymentResponse and taskListener must
 * be set before the first poll, and analytics must be set whenever finish requests run while
 * activity is alive.
 */
package com.payu.socketverification.polling;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Base64;

import com.payu.payuanalytics.analytics.model.PayUAnalytics;
import com.payu.socketverification.bean.PayUNetworkAsyncTaskData;
import com.payu.socketverification.bean.SocketEventHolder;
import com.payu.socketverification.core.PayUNetworkAsyncTask;
import com.payu.socketverification.interfaces.PayUSocketEventListener;
import com.payu.socketverification.interfaces.PayuNetworkAsyncTaskInterface;
import com.payu.socketverification.socket.SocketBaseTask;
import com.payu.socketverification.socket.SocketPaymentResponse;
import com.payu.socketverification.socket.SocketVerifyCallback;
import com.payu.socketverification.util.AnalyticsEventBuilder;
import com.payu.socketverification.util.PayULogger;
import com.payu.socketverification.util.PayUNetworkConstant;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Polls PayU over HTTP with verify and finish requests until a final payment status
 * is received or polling is stopped.
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public final class PayUPollingController extends SocketBaseTask implements PayuNetworkAsyncTaskInterface {

    // forceCount counts verify requests toward forceCountNeeded. On the request where they are
    // equal, the body carries force true and the count resets to 1; on every other request, force
    // is false and the count rises by one. With forceCountNeeded 3, requests go false, false,
    // true, then start over. The default -1 is below the starting count of 1, so a count that only
    // climbs does not meet it.
    public int forceCountNeeded = -1, forceCount = 1;
    //Handler
    public Handler finishHandler;
    // stopPolling nulls both handlers, and every repost in the response handler checks them for
    // null first, so after a stop this instance schedules no further poll.
    public Handler verifyHandler;

    // Used only while it is neither finishing nor destroyed: it supplies the context for the
    // finish analytics event, and it is finished after a FINISH reply is handled.
    public Activity activity;
    public PayUAnalytics analytics;
    public String analyticsSessionId, analyticsMerchantId;
    // When null, onPayuNetworkAsyncTaskResponse ignores every reply, pending ones included, so no
    // repost happens either.
    public SocketVerifyCallback verifyCallback;
    // Static, so every controller instance reads the same response. It supplies the payuId sent in
    // each body, the base push service URL and the poll interval in seconds, and it must be set
    // before sendPollRequest runs.
    public static SocketPaymentResponse paymentResponse;
    // Passed to every PayUNetworkAsyncTask as the receiver of its result, so replies are handled
    // by this object's handlers and callback, not necessarily by the sender's.
    public PayUPollingController taskListener;

    public Runnable finishRunnable = new Runnable() {
        @Override
        public void run() {
            sendPollRequest("FINISH"); //sending finish status polling request to payu
        }
    };

    // Reposted by the response handler after each pending or result-less reply, which is what
    // keeps verify polling going.
    public Runnable verifyRunnable = new Runnable() {
        @Override
        public void run() {
            PayULogger.log("Post Delayed... ");
            sendPollRequest("VERIFY"); // sending verify polling request to payu
        }
    };

    // sending request to payu server; the response arrives in onPayuNetworkAsyncTaskResponse
    public void sendPollRequest(String pollingType){
        PayUNetworkAsyncTaskData taskData = new PayUNetworkAsyncTaskData();
        taskData.setHttpMethod("POST");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("payuId", paymentResponse.getReferenceId());
        } catch (JSONException e) {
            PayULogger.log(e.getMessage());
            // Parsing failures are reported with code 1003, the same code used by the other JSON
            // error paths in this class.
            PayUSocketEventListener socketEventListener = SocketEventHolder.SINGLETON.listener;
            if (socketEventListener != null) {
                socketEventListener.errorReceived(1003, "Parsing " + e.getMessage());
            }
            stopPolling();
            e.printStackTrace();
        }

        // Case-sensitive match: any other value, such as lowercase verify, takes the finish
        // branch.
        if (pollingType.equals("VERIFY")) { // polling request to verify the payment status
            taskData.setUrl(paymentResponse.getPushServiceUrl() + "/upi/verify");
            PayULogger.log("Force Count Needed " + forceCountNeeded);
            PayULogger.log("Force Count current " + forceCount);
            if (forceCount == forceCountNeeded) {
                forceCount = 1;
                try
                {
                    jsonObject.put("force", true);
                } catch (JSONException e) {
                    e.printStackTrace();
                    PayUSocketEventListener socketEventListener = SocketEventHolder.SINGLETON.listener;
                    if (socketEventListener != null) {
                        socketEventListener.errorReceived(1003, "Verify Polling " + e.getMessage());
                    }
                    stopPolling();
                }
            } else {
                try {
                    jsonObject.put("force", false);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                forceCount++;
            }
        }else{ // finish to get the final payment status.
            // The finish_using_http event is logged only while the activity is alive, because its
            // application context is needed to build the event.
            if(activity!=null &&  !activity.isFinishing() &&  !activity.isDestroyed()) {
                analytics.log(AnalyticsEventBuilder.build(activity.getApplicationContext(), "finish_using_http", analyticsSessionId, analyticsMerchantId));
            }
            taskData.setUrl(paymentResponse.getPushServiceUrl() + "/upi/finish");
        }
        taskData.setPostData(String.valueOf(jsonObject));
        taskData.setContentType("application/json");
        // pollingType travels with the task and comes back in the response callback, which uses it
        // to choose the verify or finish branch. THREAD_POOL_EXECUTOR lets the request run
        // alongside other AsyncTasks instead of waiting on the serial default executor.
        new PayUNetworkAsyncTask(taskListener, pollingType)
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, taskData);
    }

    //Removing the callbacks from the handlers
    public void stopPolling (){
        // check if finish handler is active
        if(finishHandler!=null && finishRunnable!=null){
            // Removing the queued runnable cancels a poll that has not fired yet. A request
            // already in flight still reaches onPayuNetworkAsyncTaskResponse, where the nulled
            // fields prevent any repost.
            finishHandler.removeCallbacks(finishRunnable);
            finishHandler = null;
            finishRunnable = null;
        }

        // check if verify handler is active
        if(verifyHandler!=null && verifyRunnable!=null){
            // The verify pair is cleared only while both are still set, so calling stopPolling
            // again does nothing, and polling cannot resume unless both fields are assigned anew.
            verifyHandler.removeCallbacks(verifyRunnable);
            verifyHandler = null;
            verifyRunnable = null;
        }
    }

    @Override
    public void onPayuNetworkAsyncTaskResponse(String line, String pollingType) {
        if (verifyCallback != null) {
            switch (pollingType) {
                case "VERIFY":
                    // A null reply leaves the verify branch without reposting or stopping, so no
                    // further verify poll is scheduled from it.
                    if (line != null) {
                        JSONObject jsonObject;
                        try {
                            jsonObject = new JSONObject(line);
                            if (jsonObject.has("result")) {
                                // check whether server response contains verify status.
                                if (PayUNetworkConstant.PENDING_STATUS_LIST.contains(jsonObject.getString("result").toLowerCase())) {
                                    // result is pending state this means server havent updated status. Continue polling.
                                    if (verifyRunnable != null && verifyHandler != null) {
                                        // The interval is given in seconds and converted to
                                        // milliseconds: an interval of "5" delays the next verify
                                        // by 5000 ms.
                                        verifyHandler.postDelayed(verifyRunnable, (long) (Long.parseLong(paymentResponse.getUpiServicePollInterval()) * 1000));
                                    }
                                } else {
                                    // when we get final status.. stop polling and return the response to host application.
                                    if (verifyCallback != null) {
                                        // A non-pending result is Base64 text, and its decoded
                                        // bytes form the final response handed to the host; new
                                        // String decodes those bytes with the platform default
                                        // charset.
                                        CharSequence data = jsonObject.get("result").toString();
                                        byte[] dataArray = Base64.decode(data.toString(), Base64.DEFAULT);
                                        String responseString = new String(dataArray);

                                        // The success flag is true for every final result,
                                        // whatever status the decoded text holds.
                                        verifyCallback.getVerifyResponse(true, responseString );
                                        // stop the polling as we have final status.
                                        stopPolling();
                                    }
                                }
                            } else {
                                //result is not in verify response.. continue polling
                                if (verifyRunnable != null && verifyHandler != null) {
                                    // A reply with no result field is treated like a pending one
                                    // and is polled again after the same interval.
                                    verifyHandler.postDelayed(verifyRunnable, (long) (Long.parseLong(paymentResponse.getUpiServicePollInterval()) * 1000));
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // its a json exception send this to host application
                            PayUSocketEventListener socketEventListener = SocketEventHolder.SINGLETON.listener;
                            if (socketEventListener != null) {
                                socketEventListener.errorReceived(1003, e.getMessage());
                            }
                            PayULogger.log("Jsonexception " + e.getMessage());
                            stopPolling();
                        }
                    }
                    break;

                // A FINISH response ends in stopPolling and finishing the activity, unless the
                // result is pending and a verify repost was scheduled, in which case polling
                // continues.
                case "FINISH":
                    // Any FINISH reply restarts the count toward the next forced verify request.
                    forceCount = 1; // reset the force
                    PayULogger.log("Finish response " + line);
                    JSONObject jsonObject;
                    try {
                        jsonObject = new JSONObject(line);
                        // A reply without a result field reports nothing to the host and falls
                        // through to stopPolling and finishing the activity.
                        if (jsonObject.has("result")) {
                            // check whether result contains verify status
                            if (PayUNetworkConstant.PENDING_STATUS_LIST.contains(jsonObject.getString("result").toLowerCase())) {
                                // pending state.. continue polling
                                if (verifyRunnable != null && verifyHandler != null) {
                                    // Returning here is the only way a FINISH reply keeps polling
                                    // alive. If the verify handler or runnable is already null, a
                                    // pending result also falls through to the stop below.
                                    verifyHandler.postDelayed(verifyRunnable, (long) (Long.parseLong(paymentResponse.getUpiServicePollInterval()) * 1000));
                                    return;
                                }
                            } else {
                                // final state
                                if (verifyCallback != null) {
                                    CharSequence data = jsonObject.get("result").toString();
                                    byte[] dataArray = Base64.decode(data.toString(), Base64.DEFAULT);
                                    String responseString = new String(dataArray);

                                    // stopPolling runs here and again below; the second call finds
                                    // the fields null and does nothing.
                                    verifyCallback.getVerifyResponse(true, responseString );
                                    // stop the polling.
                                    stopPolling();
                                }
                            }
                        }
                    } catch (JSONException e) {
                        // Report the error to the listener, if one is registered.
                        PayUSocketEventListener socketEventListener = SocketEventHolder.SINGLETON.listener;
                        if (socketEventListener != null) {
                            // This branch sends a fixed message rather than the exception text,
                            // and it then continues to the stop and finish below.
                            socketEventListener.errorReceived(1003, "Server Error while finishing");
                        }
                        e.printStackTrace();
                    }
                    // finish the activity
                    stopPolling();
                    if(activity!=null &&  !activity.isFinishing() &&  !activity.isDestroyed())
                        activity.finish();
                    break;
            }
        }
    }

    // Polling stops first, so no queued poll fires after the listener has been told of the
    // cancellation.
    @Override
    public void onTranscationCancelled() {
        // stop polling and notify the socket event listener
        stopPolling();

        PayUSocketEventListener socketEventListener = SocketEventHolder.SINGLETON.listener;
        if (socketEventListener != null) {
            socketEventListener.transactionCancelled();
        }
    }
}
