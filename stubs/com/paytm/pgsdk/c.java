// Stand-in for the Paytm PG SDK transaction callback; the SDK is not served.
package com.paytm.pgsdk;

import android.os.Bundle;

public interface c {
    /** The gateway's response to a finished transaction. */
    void Q(Bundle response);

    /** No network. */
    void C();

    /** Client authentication failed. */
    void H();

    /** The payment page could not be loaded. */
    void S();

    /** The user cancelled the transaction. */
    void n();
}
