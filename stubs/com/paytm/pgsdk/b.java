// Stand-in for the Paytm PG SDK payment service (one per process); the SDK is not served.
package com.paytm.pgsdk;

import android.content.Context;

public class b {
    private static b instance;

    /** The order to pay. */
    public a a;
    /** The gateway's transaction URL. */
    public String b;
    /** True while a payment screen is open. */
    public boolean c;
    public Context d;
    /** Merchant id and order id, copied out of the order. */
    public String e;
    public String f_3;

    public static synchronized b a() {
        if (instance == null) {
            instance = new b();
        }
        return instance;
    }

    /** Ends the current payment: the service can start another one. */
    public synchronized void c() {
        c = false;
        d = null;
    }
}
