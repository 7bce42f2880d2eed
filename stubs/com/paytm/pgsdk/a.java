// Stand-in for the Paytm PG SDK order (its parameter map); the SDK is not served.
package com.paytm.pgsdk;

import java.util.HashMap;

public class a {
    public HashMap<String, String> a;

    public a(HashMap<String, String> params) {
        this.a = params;
    }
}
