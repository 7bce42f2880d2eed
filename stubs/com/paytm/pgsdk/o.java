// Stand-in for the Paytm PG SDK session state (the callback of the running payment); the SDK is not served.
package com.paytm.pgsdk;

public class o {
    private static o instance;

    /** Receives the result of the running payment. */
    public c a;
    public boolean b;

    public static synchronized o a() {
        if (instance == null) {
            instance = new o();
        }
        return instance;
    }
}
