// Stand-in for PayU socket verification's event listener.
package com.payu.socketverification.interfaces;

public interface PayUSocketEventListener {
    void errorReceived(int errorCode, String errorMessage);

    void transactionCancelled();
}
