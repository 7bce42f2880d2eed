// Stand-in for PayU socket verification's process-wide event listener.
package com.payu.socketverification.bean;

import com.payu.socketverification.interfaces.PayUSocketEventListener;

public enum SocketEventHolder {
    SINGLETON;

    public PayUSocketEventListener listener;
}
