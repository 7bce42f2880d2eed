/*
 * Connects the UPI SDK to a PhonePe wrapper class that is loaded by name at runtime and driven
 * only by reflection. Each checkAvailability call takes UpiSdkManager's shared callback, creates a
 * new PhonePe instance whose constructor receives callbackHandler, and invokes that instance's
 * checkForPaymentAvailability. Results come back through callbackHandler's invoke, which logs
 * analytics, adds PHONEPE's name to or removes it from UpiSdkManager's availableOptions, and
 * passes each event to the inherited callback. activityRef, helper, analytics and upiConfig are
 * public fields assigned elsewhere and read by the handler.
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

public final class PhonePeOptionWrapper
        extends BaseOptionWrapper {

    /**
     * One handler per PhonePeOptionWrapper, shared by every instance that createWrapper loads.
     */
    public final PhonePeCallbackHandler callbackHandler;
    /**
     * Set by createWrapper; if a later load fails, the earlier instance, or null, is kept.
     */
    public Object wrapper;
    /**
     * analytics, helper and upiConfig are used without null checks whenever this points at a live
     * activity during a success or failure callback.
     */
    public WeakReference<Activity> activityRef;
    public PostDataUtil helper;
    public PayUAnalytics analytics;
    public UpiConfig upiConfig;

    public PhonePeOptionWrapper() {
        callbackHandler = new PhonePeCallbackHandler();
    }

    // Receives the callbacks of the reflectively loaded PhonePe wrapper
    private class PhonePeCallbackHandler
            implements InvocationHandler {

        /**
         * Matches the callback by method name, ignoring case. Names that match no branch are
         * ignored, and null is returned for every call.
         */
        @Override
        public Object invoke(Object proxy, Method method,
                             Object[] args) {
            if (method.getName()
                    .equalsIgnoreCase("onPaymentOptionSuccess")) {
                // Analytics is sent only for an activity that exists and is neither finishing nor
                // destroyed; the event carries the key and txnId values from the PayU post data.
                if (activityRef != null && activityRef.get() != null && !activityRef.get().isFinishing() && !activityRef.get().isDestroyed()) {
                    analytics.log(helper.buildAnalyticsEvent(activityRef.get().getApplicationContext(), "trxn_status_upi_sdk", "success_transaction_upi_sdk_phonepe",
                            helper.getPostValue(upiConfig.getPayuPostData(), "key"), helper.getPostValue(upiConfig.getPayuPostData(), "txnId")));
                }
                if (callback != null) {
                    // The first two arguments are converted to strings before being forwarded, so
                    // a null becomes "null". For example, args {"id", 5} forwards "id" and "5".
                    callback.onPaymentSuccess(new StringBuilder().append(args[0]).append("").toString(), ""
                            + args[1]);
                }
            } else if (method.getName()
                    .equalsIgnoreCase("onPaymentOptionFailure")) {
                if (activityRef != null && activityRef.get() != null && !activityRef.get().isFinishing() && !activityRef.get().isDestroyed()) {
                    analytics.log(helper.buildAnalyticsEvent(activityRef.get().getApplicationContext(), "trxn_status_upi_sdk", "failure_transaction_upi_sdk_phonepe",
                            helper.getPostValue(upiConfig.getPayuPostData(), "key"), helper.getPostValue(upiConfig.getPayuPostData(), "txnId")));
                }
                UpiLogger.log("Classname :" + PhonePeCallbackHandler.class.getCanonicalName() + " PAYMENT_OPTION_FAILURE");
                if (callback != null) {
                    callback.onPaymentFailure(new StringBuilder().append(args[0]).append("").toString(), ""
                            + args[1]);
                }
            } else if (method.getName()
                    .equalsIgnoreCase("onPaymentOptionInitialisationSuccess")) {
                UpiLogger.log("Class Name: " + PhonePeCallbackHandler.class.getCanonicalName() + "ispaymentoption available init sucess upidk phonepewrapper");
                if (callback != null) {
                    // Reports PHONEPE as available and records its name in UpiSdkManager's shared
                    // availableOptions, whether or not a callback is set.
                    callback.isPaymentOptionAvailable(true, PaymentOption.PHONEPE);
                }
                UpiSdkManager.SINGLETON.availableOptions.add(PaymentOption.PHONEPE
                        .getPaymentName());
            } else if (method.getName()
                    .equalsIgnoreCase("onPaymentOptionInitialisationFailure")) {
                UpiLogger.log("Class Name: " + PhonePeCallbackHandler.class.getCanonicalName() + "PAYMENT_OPTION_INIT_FAILURE upidk phonepewrapper cbListerenr " + callback );
                UpiLogger.log("Class Name: " + PhonePeCallbackHandler.class.getCanonicalName() + "Value " + args[0] );
                if (callback != null) {
                    // Reports PHONEPE as unavailable and drops its name from the shared
                    // availableOptions.
                    callback.isPaymentOptionAvailable(false, PaymentOption.PHONEPE);
                }
                UpiSdkManager.SINGLETON.availableOptions.remove(PaymentOption.PHONEPE
                        .getPaymentName());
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
    public final void checkAvailability(Context context, String merchantHash, String merchantID,
                                  String userCredentials) {
        // The shared callback from UpiSdkManager overrides the inherited callback only when it is
        // non-null.
        PayUUPICallback onCheckPhonePe = UpiSdkManager.SINGLETON.callback;
        if (onCheckPhonePe != null) {
            callback = onCheckPhonePe;
        }
        try {
            // A new PhonePe instance is created on every check before checkForPaymentAvailability
            // is looked up with a Context and three String parameters, and invoked with the
            // arguments in order.
            createWrapper();
            UpiLogger.log("Class Name: "
                    + PhonePeOptionWrapper.class
                    .getCanonicalName()
                    + "\n Merchant key "
                    + merchantID);
            Class<?> clazz = wrapper.getClass();
            Method method =
                    clazz.getMethod("checkForPaymentAvailability", new Class[] { Context.class,
                                    String.class, String.class,
                                    String.class });
            method.invoke(wrapper, new Object[] { context, merchantHash, merchantID,
                    userCredentials });
        } catch (Exception exception) {
            // When the invoked method throws, Method.invoke wraps the exception in
            // InvocationTargetException, so getCause reports the underlying error; for lookup
            // failures or a null wrapper the cause may be null. Nothing is rethrown.
            UpiLogger.log("Class Name: " + PhonePeOptionWrapper
                    .class.getCanonicalName() + "checkForPaymentOptionAvailability exception "
                    + exception.getCause());
            exception.printStackTrace();
        }

    }

    public final void createWrapper() {
        try {
            // The class is resolved by name with this class's loader, so a missing PhonePe class
            // ends in the catch below instead of failing at compile time.
            Class<?> clazz =
                    PhonePeOptionWrapper.class.getClassLoader()
                            .loadClass("com.payu.phonepe.PhonePeWrapper");
            Constructor _PhonePeWrapper = clazz
                    .getDeclaredConstructor(new Class[] { InvocationHandler.class });
            // setAccessible permits a non-public constructor. The callbackHandler passed in is the
            // route the PhonePe instance uses to report back.
            _PhonePeWrapper
                    .setAccessible(true);
            wrapper = _PhonePeWrapper
                    .newInstance(new Object[] { callbackHandler });
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

}
