// Stand-in for PayU socket verification's network task: the payment server is not reached, so every request gets an empty response.
package com.payu.socketverification.core;

import android.os.AsyncTask;

import com.payu.socketverification.bean.PayUNetworkAsyncTaskData;
import com.payu.socketverification.interfaces.PayuNetworkAsyncTaskInterface;

public class PayUNetworkAsyncTask extends AsyncTask<PayUNetworkAsyncTaskData, Void, String> {
    private final PayuNetworkAsyncTaskInterface listener;
    private final String requestType;

    public PayUNetworkAsyncTask(PayuNetworkAsyncTaskInterface listener, String requestType) {
        this.listener = listener;
        this.requestType = requestType;
    }

    @Override
    protected String doInBackground(PayUNetworkAsyncTaskData... data) {
        return "";
    }

    @Override
    protected void onPostExecute(String line) {
        if (listener != null) {
            listener.onPayuNetworkAsyncTaskResponse(line, requestType);
        }
    }
}
