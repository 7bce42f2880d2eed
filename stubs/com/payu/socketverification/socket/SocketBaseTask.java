// Stand-in for PayU socket verification's base of its verification tasks.
package com.payu.socketverification.socket;

public abstract class SocketBaseTask {
    /** The user cancelled the transaction. */
    public abstract void onTranscationCancelled();
}
