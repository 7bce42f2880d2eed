// Stand-in for the Paytm PG SDK payment screen: billing is not rebuilt, so it answers "cancelled" unless a test sets a result.
package com.paytm.pgsdk;

import android.app.Activity;
import android.os.Bundle;

public class PaytmPGActivity extends Activity {
    private static Bundle testResponse;

    /** For tests only: the gateway response the next payment gets; null means the user cancels. */
    public static void setTestResponse(Bundle response) {
        testResponse = response;
    }

    /**
     * Finishes at once, unlike the SDK's screen, which shows the gateway's payment page.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        c callback = o.a().a;
        Bundle response = testResponse;
        testResponse = null;
        b.a().c();
        if (callback != null) {
            if (response != null) {
                callback.Q(response);
            } else {
                callback.n();
            }
        }
        finish();
    }
}
