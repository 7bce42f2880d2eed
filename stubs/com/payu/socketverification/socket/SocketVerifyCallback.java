// Stand-in for PayU socket verification's result callback.
package com.payu.socketverification.socket;

public interface SocketVerifyCallback {
    void getVerifyResponse(boolean verified, String response);
}
