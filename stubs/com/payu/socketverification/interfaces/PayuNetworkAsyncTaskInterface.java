// Stand-in for PayU socket verification's network-task listener.
package com.payu.socketverification.interfaces;

public interface PayuNetworkAsyncTaskInterface {
    /** The response body (null when there was none) of the request of that type. */
    void onPayuNetworkAsyncTaskResponse(String line, String requestType);
}
