/*
 * Forwards a VPA check to the UPI library through reflection. It builds a fresh proxy, copies the
 * browser callback from the shared config store, creates the wrapper, then calls its verifyVpa
 * method by name. Any failure, including an absent library class, is logged and swallowed.
 */
package com.payu.custombrowser;

import com.payu.custombrowser.bean.BrowserConfigStore;
import com.payu.custombrowser.util.Logger;
import com.payu.custombrowser.wrapper.UpiWrapperProxy;

public class PackageListDialogFragment {
    public void verifyVpa(String upiId) {
        UpiWrapperProxy upiProxy = new UpiWrapperProxy();
        try {
            Logger.log("Class Name: " + UpiWrapperProxy.class.getCanonicalName() + "verifyVpa called with Hash" + upiId);
            if (BrowserConfigStore.SINGLETON.getPayuCustomBrowserCallback() != null) {
                upiProxy.callback = BrowserConfigStore.SINGLETON.getPayuCustomBrowserCallback();
            }
            // A freshly built proxy never has a wrapper yet, so this initialisation runs on every
            // call.
            if (upiProxy.upiWrapperInstance == null) {
                upiProxy.initUpiWrapper();
            }
            // If initialisation failed, the instance is still null and getClass throws
            // NullPointerException, which the catch below logs.
            upiProxy.upiWrapperInstance.getClass().getMethod("verifyVpa",String.class).invoke(upiProxy.upiWrapperInstance,upiId);

        } catch (Exception e) {
            Logger.log("Class Name: " + UpiWrapperProxy.class.getCanonicalName() + "Exception make payment " + e.getMessage());
            Logger.log("Class Name: " + UpiWrapperProxy.class.getCanonicalName() + "Cause make payment " + e.getCause());
            e.printStackTrace();
        }
    }
}
