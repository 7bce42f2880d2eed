/*
 * Holder for a named, typed, labelled entry whose boxed time may stay null.
 */
package com.payu.crashlogger.request;

import androidx.transition.u;

public final class RequestInfo {
    public u details;
    public Long time;
    public String name = "";
    public String type = "";
    public String label = "";
}
