// Stand-in for the PayU Custom Browser's base of its payment-app wrappers (holds the merchant callback).
package com.payu.custombrowser.wrapper;

import com.payu.custombrowser.PayUCustomBrowserCallback;

public class BaseWrapper {
    public PayUCustomBrowserCallback callback;
}
