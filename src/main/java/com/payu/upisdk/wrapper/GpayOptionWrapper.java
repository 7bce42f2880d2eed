/*
 * Bridges the UPI SDK to a GPay wrapper class that is looked up by name at runtime, so nothing
 * here refers to it at compile time. checkAvailability adopts the shared callback from
 * UpiSdkManager, builds a new wrapper instance through createWrapper with callbackHandler as its
 * constructor argument, then calls the wrapper's checkForPaymentAvailability by reflection.
 * Callbacks from the wrapper arrive at callbackHandler's invoke as a method and its arguments;
 * invoke logs analytics, updates UpiSdkManager's availableOptions and forwards the event to the
 * inherited callback. The handler also reads activityRef, helper, analytics and upiConfig, which
 * are public fields set by outside code.
 */
package com.payu.upisdk.wrapper;

import android.app.Activity;
import android.content.Context;


import com.payu.payuanalytics.analytics.model.PayUAnalytics;
import com.payu.upisdk.PaymentOption;
import com.payu.upisdk.UpiSdkManager;
import com.payu.upisdk.bean.UpiConfig;
import com.payu.upisdk.callbacks.PayUUPICallback;
import com.payu.upisdk.util.PostDataUtil;
import com.payu.upisdk.util.UpiLogger;

import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public final class GpayOptionWrapper
        extends BaseOptionWrapper {

    /**
     * Created once per GpayOptionWrapper and handed to every GPay instance loaded by it, so all of
     * those instances report back through this object's fields.
     */
    public final GpayCallbackHandler callbackHandler;
    /**
     * Replaced each time createWrapper succeeds; if loading fails, the previous instance, or null,
     * remains.
     */
    public Object wrapper;
    /**
     * When a success or failure arrives while this holds a live activity, helper, analytics and
     * upiConfig are dereferenced without checks, so they must be set by then.
     */
    public WeakReference<Activity> activityRef;
    public PostDataUtil helper;
    public PayUAnalytics analytics;
    public UpiConfig upiConfig;

    public GpayOptionWrapper() {
        callbackHandler = new GpayCallbackHandler();
    }

    // Receives the callbacks of the reflectively loaded GPay wrapper
    private class GpayCallbackHandler
            implements InvocationHandler {

        /**
         * Dispatches on the called method's name, compared ignoring case. Unknown names are
         * ignored, and every call returns null.
         */
        @Override
        public Object invoke(Object proxy, Method method, Object[] args) {
            if (method.getName().equalsIgnoreCase("onPaymentSuccess")) {
                // Analytics is logged only when the activity is present and neither finishing nor
                // destroyed; the event carries the key and the txnId taken from the PayU post
                // data.
                if (activityRef != null && activityRef.get() != null && !activityRef.get().isFinishing() && !activityRef.get().isDestroyed()) {
                    analytics.log(helper.buildAnalyticsEvent(activityRef.get().getApplicationContext(), "trxn_status_upi_sdk", "success_transaction_upi_sdk_gpay",
                            helper.getPostValue(upiConfig.getPayuPostData(), "key"), helper.getPostValue(upiConfig.getPayuPostData(), "txnId")));
                }
                if (callback != null) {
                    // Both arguments are turned into strings, so a null arrives as the text null.
                    // For example, args {0, "resp"} forwards "0" and "resp".
                    callback.onPaymentSuccess(new StringBuilder().append(args[0]).append("").toString(), ""
                            + args[1]);
                }
            } else if (method.getName().equalsIgnoreCase("onPaymentFailure")) {
                if (activityRef != null && activityRef.get() != null && !activityRef.get().isFinishing() && !activityRef.get().isDestroyed()) {
                    analytics.log(helper.buildAnalyticsEvent(activityRef.get().getApplicationContext(), "trxn_status_upi_sdk", "failure_transaction_upi_sdk_gpay",
                            helper.getPostValue(upiConfig.getPayuPostData(), "key"), helper.getPostValue(upiConfig.getPayuPostData(), "txnId")));
                }
                UpiLogger.log("Classname :" + GpayCallbackHandler.class.getCanonicalName() + " PAYMENT_OPTION_FAILURE");
                if (callback != null) {
                    callback.onPaymentFailure(new StringBuilder().append(args[0]).append("").toString(), ""
                            + args[1]);
                }
            } else if (method.getName().equalsIgnoreCase("onPaymentInitialisationSuccess")) {
                UpiLogger.log("Class Name: " + GpayCallbackHandler.class.getCanonicalName() + "ispaymentoption available init sucess upidk GpayWrapper");
                if (callback != null) {
                    // The callback learns that TEZ is available, and TEZ's name is added to
                    // UpiSdkManager's shared availableOptions; the add happens even when there is
                    // no callback.
                    callback.isPaymentOptionAvailable(true, PaymentOption.TEZ);
                }
                UpiSdkManager.SINGLETON.availableOptions.add(PaymentOption.TEZ
                        .getPaymentName());
            } else if (method.getName().equalsIgnoreCase("onPaymentInitialisationFailure")) {
                UpiLogger.log("Class Name: " + GpayCallbackHandler.class.getCanonicalName() + "PAYMENT_OPTION_INIT_FAILURE upidk GpayWrapper cbListerenr " + callback );
                UpiLogger.log("Class Name: " + GpayCallbackHandler.class.getCanonicalName() + "Value " + args[0] );
                if (callback != null) {
                    callback.isPaymentOptionAvailable(false, PaymentOption.TEZ.getPaymentName());
                }
                // On an initialisation failure the option is reported as unavailable and its name
                // is removed from the shared availableOptions.
                UpiSdkManager.SINGLETON.availableOptions.remove(PaymentOption.TEZ
                        .getPaymentName());
            } else if (method.getName().equalsIgnoreCase("onGpayErrorReceived")) {
                UpiLogger.log("Class Name: " + GpayCallbackHandler.class.getCanonicalName() + "PAYMENT_OPTION_INIT_FAILURE upidk GpayWrapper cbListerenr " + callback );
                UpiLogger.log("Class Name: " + GpayCallbackHandler.class.getCanonicalName() + "Value " + args[0] );
                if (callback != null) {
                    // args[0] must be an Integer error code, and args[1] is converted to a string.
                    callback.onUpiErrorReceived((Integer) args[0], args[1]
                            + "");
                }
            } else if (method.getName().equalsIgnoreCase("onBackApprove")) {
                if (callback != null) {
                    callback.onBackApprove();
                }
            } else if (method.getName().equalsIgnoreCase("onBackDismiss")) {
                if (callback != null) {
                    callback.onBackDismiss();
                }
            } else if (method.getName().equalsIgnoreCase("onPaymentTerminate")) {
                if (callback != null) {
                    callback.onPaymentTerminate();
                }
            }
            return null;

        }
    }

    @Override
    public final void checkAvailability(Context context, String hashCode, String key,
                                  String valueString) {
        // The SDK-wide callback from UpiSdkManager replaces the inherited one only when it is
        // non-null; otherwise the existing callback stays.
        PayUUPICallback onCheckGpay = UpiSdkManager.SINGLETON.callback;
        if (onCheckGpay != null) {
            callback = onCheckGpay;
        }
        try {
            // A new wrapper is built on every availability check. Then
            // checkForPaymentAvailability(Context, String, String, String) is looked up and
            // invoked with the four arguments in order.
            createWrapper();
            UpiLogger.log("Class Name: " + GpayOptionWrapper.class
                    .getCanonicalName()
                    + "\n Merchant key " + key);
            Class<?> clazz = wrapper.getClass();
            Method method = clazz
                    .getMethod("checkForPaymentAvailability", Context.class,
                            String.class, String.class, String.class);
            method.invoke(wrapper, context, hashCode, key, valueString);
        } catch (Exception exception) {
            UpiLogger.log("Class Name: " + GpayOptionWrapper.class.getCanonicalName() + "checkForPaymentOptionAvailability exception " +
                    exception.getMessage());
            exception.printStackTrace();
        }

    }

    public final void createWrapper() {
        try {
            // The class is loaded by name through this class's own loader, so it is reached only
            // if it is present at runtime; a ClassNotFoundException is caught below.
            Class<?>
                    clazz =
                    GpayOptionWrapper.class.getClassLoader()
                            .loadClass("com.payu.gpay.GPayWrapper");
            Constructor _GPayWrapper = clazz
                    .getDeclaredConstructor(
                            new Class[] { InvocationHandler.class });
            // setAccessible allows the declared constructor to be used even if it is not public.
            // The handler passed to it is how the loaded wrapper calls back.
            _GPayWrapper.setAccessible(true);
            wrapper = _GPayWrapper
                    .newInstance(new Object[] { callbackHandler });
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
