/*
 * Bridges to a UPI library that is loaded by class name at runtime, with no compile-time reference
 * to it. initUpiWrapper builds the library's wrapper around this object's InvocationHandler. The
 * library reports events by calling that handler with a method name and arguments, and the handler
 * routes each name to the browser callback and, when a config is set, to an analytics event.
 * startPaymentOptionCheck takes the callback from the shared config store, creates a new wrapper
 * and asks it to check availability. Whenever config is non-null, activity, analytics and utils
 * must also be set, because every analytics branch uses all of them.
 */
package com.payu.custombrowser.wrapper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;


import com.payu.custombrowser.PackageListDialogFragment;
import com.payu.custombrowser.PayUCustomBrowserCallback;
import com.payu.custombrowser.bean.BrowserConfigStore;
import com.payu.custombrowser.bean.CustomBrowserConfig;
import com.payu.custombrowser.bean.CustomBrowserResultData;
import com.payu.custombrowser.util.AnalyticsHelper;
import com.payu.custombrowser.util.Logger;
import com.payu.custombrowser.util.PaymentOption;
import com.payu.payuanalytics.analytics.model.PayUAnalytics;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public final class UpiWrapperProxy extends BaseWrapper {
    /**
     * Used only to reach the application context when building analytics events.
     */
    public Activity activity;
    public CustomBrowserConfig config;
    public PayUAnalytics analytics;
    public AnalyticsHelper utils;
    /**
     * Reflectively created wrapper; null until initUpiWrapper succeeds, and replaced on each
     * successful call.
     */
    public Object upiWrapperInstance;
    /**
     * One handler per proxy, passed to every wrapper this proxy creates.
     */
    public final ProxyCallbackHandler callbackHandler = new ProxyCallbackHandler();

    /**
     * Matches event names case-insensitively. The first if/else chain, the standalone
     * onPaymentFailure check, and the second chain are evaluated one after another, so one name
     * can match in more than one of them.
     */
    public final class ProxyCallbackHandler implements InvocationHandler {

        @Override
        public final Object invoke(Object obj, Method method, Object[] objArr) throws Throwable {
            // objArr[0] carries the result payload; string concatenation turns a null payload into
            // the text "null".
            if (method.getName().equalsIgnoreCase("onPaymentOptionSuccess")) {
                Logger.log("Class Name: " + ProxyCallbackHandler.class.getCanonicalName() + "   Success cb UpiWrapper " + objArr[0]);
                // Analytics are sent only when a config is present; the merchant key and txnId are
                // pulled from its post data.
                if (config != null) {
                    analytics.log(AnalyticsHelper.buildAnalytics(activity.getApplicationContext(), "trxn_status", "success_transaction", null, utils.extractParam(config.getPayuPostData(), "key"), utils.extractParam(config.getPayuPostData(), "txnId"), null));
                }
                // This library event maps to onPaymentSuccess with a null second argument.
                if (UpiWrapperProxy.this.callback != null) {
                    callback.onPaymentSuccess(objArr[0] + "", null);
                }
            } else if (method.getName().equalsIgnoreCase("onPaymentOptionFailure")) {
                Logger.log("Failure cb Upiwrapper " + objArr[0]);
                if (config != null) {
                    analytics.log(AnalyticsHelper.buildAnalytics(activity.getApplicationContext(), "trxn_status", "failure_transaction", null, utils.extractParam(config.getPayuPostData(), "key"), utils.extractParam(config.getPayuPostData(), "txnId"), null));
                }
                Logger.log("Class Name: " + ProxyCallbackHandler.class.getCanonicalName() + "CbListener " + UpiWrapperProxy.this.callback);
                if (UpiWrapperProxy.this.callback != null) {
                    callback.onPaymentFailure(objArr[0] + "", null);
                }
            } else if (method.getName().equalsIgnoreCase("onUpiErrorReceived")) {
                Logger.log("Failure cb Upiwrapper " + objArr[0]);
                if (config != null) {
                    analytics.log(AnalyticsHelper.buildAnalytics(activity.getApplicationContext(), "trxn_status", "failure_transaction", null, utils.extractParam(config.getPayuPostData(), "key"), utils.extractParam(config.getPayuPostData(), "txnId"), null));
                }
                Logger.log("Class Name: " + ProxyCallbackHandler.class.getCanonicalName() + "CbListener " + UpiWrapperProxy.this.callback);
                if (UpiWrapperProxy.this.callback != null) {
                    // objArr[0] must be an Integer error code; any other type throws
                    // ClassCastException out of invoke.
                    callback.onCBErrorReceived((Integer) objArr[0], objArr[1] + "");
                }
            } else if (method.getName().equalsIgnoreCase("onPaymentOptionInitialisationSuccess")) {
                Logger.log("Class Name: " + ProxyCallbackHandler.class.getCanonicalName() + "Payment Option cbInit Success");
                CustomBrowserResultData customBrowserResultData = new CustomBrowserResultData();
                customBrowserResultData.setPaymentOption(PaymentOption.PHONEPE);
                Logger.log("Class Name: " + ProxyCallbackHandler.class.getCanonicalName() + "paymentoptioninitsuccess  type>> " + customBrowserResultData.getPaymentOption());
                customBrowserResultData.setPaymentOptionAvailable(true);
                if (UpiWrapperProxy.this.callback != null) {
                    callback.isPaymentOptionAvailable(customBrowserResultData);
                }
            } else if (method.getName().equalsIgnoreCase("isPaymentOptionAvailable")) {
                Logger.log("Class Name: " + ProxyCallbackHandler.class.getCanonicalName() + "Payment Option isPaymentOptionAvailable cb");
                CustomBrowserResultData customBrowserResultData2 = new CustomBrowserResultData();
                Logger.log("Class Name: " + ProxyCallbackHandler.class.getCanonicalName() + "paymentoption available cb type>> " + objArr[1] + ((Boolean) objArr[0]));
                // Exact, case-sensitive match on the option code; for an unmatched code the
                // payment option is never set before it is stored and reported.
                if (objArr[1].toString().equals("PPINTENT")) {
                    customBrowserResultData2.setPaymentOption(PaymentOption.PHONEPE);
                } else if (objArr[1].toString().equals("SAMPAY")) {
                    customBrowserResultData2.setPaymentOption(PaymentOption.SAMSUNGPAY);
                } else if (objArr[1].toString().equals("Tez")) {
                    customBrowserResultData2.setPaymentOption(PaymentOption.TEZ);
                }
                // Unboxing the flag throws NullPointerException if objArr[0] is null.
                customBrowserResultData2.setPaymentOptionAvailable((Boolean) objArr[0]);
                BrowserConfigStore.SINGLETON.setPaymentOption(customBrowserResultData2.getPaymentOption());
                // The error message carries the raw option code, for example "PPINTENT".
                customBrowserResultData2.setErrorMessage(objArr[1] + "");
                if (UpiWrapperProxy.this.callback != null) {
                    callback.isPaymentOptionAvailable(customBrowserResultData2);
                }
            }
            // A separate if rather than an else branch, so this test runs after the first chain
            // for every event name.
            if (method.getName().equalsIgnoreCase("onPaymentFailure")) {
                Logger.log("Class Name: " + ProxyCallbackHandler.class.getCanonicalName() + "onPayment Failure UpiWrapper Cb " + objArr[0]);
                if (config != null) {
                    analytics.log(AnalyticsHelper.buildAnalytics(activity.getApplicationContext(), "trxn_status", "failure_transaction", null, utils.extractParam(config.getPayuPostData(), "key"), utils.extractParam(config.getPayuPostData(), "txnId"), null));
                }
                if (UpiWrapperProxy.this.callback != null) {
                    // Both arguments are built by concatenation, so a null second argument reaches
                    // the callback as "null".
                    callback.onPaymentFailure(new StringBuilder().append(objArr[0]).append("").toString(), objArr[1] + "");
                }
            }
            if (method.getName().equalsIgnoreCase("onPaymentSuccess")) {
                Logger.log("Class Name: " + ProxyCallbackHandler.class.getCanonicalName() + "onPayment Success UpiWrapper Cb " + objArr[0]);
                if (config != null) {
                    analytics.log(AnalyticsHelper.buildAnalytics(activity.getApplicationContext(), "trxn_status", "success_transaction", null, utils.extractParam(config.getPayuPostData(), "key"), utils.extractParam(config.getPayuPostData(), "txnId"), null));
                }
                // Forwards both payload values as strings, mirroring the failure case above.
                callback.onPaymentSuccess(new StringBuilder().append(objArr[0]).append("").toString(), objArr[1] + "");
            } else if (method.getName().equalsIgnoreCase("onPaymentTerminate")) {
                Logger.log("Class Name: " + ProxyCallbackHandler.class.getCanonicalName() + "onPaymentTerminate UpiWrapper Cb ");
                callback.onPaymentTerminate();
            } else if (method.getName().equalsIgnoreCase("onPaymentOptionInitialisationSuccess")) {
                Logger.log("Class Name: " + ProxyCallbackHandler.class.getCanonicalName() + "PAYMENT_OPTION_INIT_SUCCESS");
                CustomBrowserResultData mIsPaymentOptionAvailable = new CustomBrowserResultData();
                mIsPaymentOptionAvailable.setPaymentOption(PaymentOption.PHONEPE);
                mIsPaymentOptionAvailable.setPaymentOptionAvailable(true);
                if (UpiWrapperProxy.this.callback != null) {
                    callback.isPaymentOptionAvailable(mIsPaymentOptionAvailable);
                }
                // The shared store is updated only after the callback has been told.
                BrowserConfigStore.SINGLETON.setPaymentOption(PaymentOption.PHONEPE);
            } else if (method.getName().equalsIgnoreCase("onPaymentOptionInitialisationFailure")) {
                Logger.log("Class Name: " + ProxyCallbackHandler.class.getCanonicalName() + "PAYMENT_OPTION_INIT_FAILURE type>> " + objArr[1]);
                CustomBrowserResultData mIsPaymentOptionAvailable2 = new CustomBrowserResultData();
                // With a null description no option is set, yet the option is still removed from
                // the store and reported unavailable.
                if (objArr[1] != null) {
                    Logger.log("Check description " + ((String) objArr[1]).toLowerCase());
                    // Lower-cased substring tests run in order, so a description such as "Tez not
                    // installed" maps to TEZ before the ppintent and sampay checks are reached.
                    String lowerCase = ((String) objArr[1]).toLowerCase();
                    if (lowerCase.contains("tez")) {
                        mIsPaymentOptionAvailable2.setPaymentOption(PaymentOption.TEZ);
                    } else if (lowerCase.contains("ppintent")) {
                        mIsPaymentOptionAvailable2.setPaymentOption(PaymentOption.PHONEPE);
                    } else if (lowerCase.contains("sampay")) {
                        mIsPaymentOptionAvailable2.setPaymentOption(PaymentOption.SAMSUNGPAY);
                    }
                }
                BrowserConfigStore.SINGLETON.removePaymentOption(mIsPaymentOptionAvailable2.getPaymentOption());
                mIsPaymentOptionAvailable2.setPaymentOptionAvailable(false);
                mIsPaymentOptionAvailable2.setErrorMessage(objArr[1] + "");
                if (UpiWrapperProxy.this.callback != null) {
                    callback.isPaymentOptionAvailable(mIsPaymentOptionAvailable2);
                }
            } else if (method.getName().equalsIgnoreCase("onVpaEntered")) {
                Logger.log("Class Name: " + ProxyCallbackHandler.class.getCanonicalName() + "Check Validilty upiwrapper cb");
                // Passes a new PackageListDialogFragment so the app can call verifyVpa, which goes
                // back to the library through a separate proxy.
                callback.onVpaEntered(objArr[0] + "", new PackageListDialogFragment());
            } else if (method.getName().equalsIgnoreCase("onBackApprove")) {
                Logger.log("Class Name: " + ProxyCallbackHandler.class.getCanonicalName() + "On Back Approve");
                if (config != null) {
                    analytics.log(AnalyticsHelper.buildAnalytics(activity.getApplicationContext(), "user_input", "back_button_ok", null, utils.extractParam(config.getPayuPostData(), "key"), utils.extractParam(config.getPayuPostData(), "txnId"), null));
                }
                callback.onBackApprove();
            } else if (method.getName().equalsIgnoreCase("onBackDismiss")) {
                Logger.log("Class Name: " + ProxyCallbackHandler.class.getCanonicalName() + "On Back Dismiss");
                if (config != null) {
                    analytics.log(AnalyticsHelper.buildAnalytics(activity.getApplicationContext(), "user_input", "back_button_cancel", null, utils.extractParam(config.getPayuPostData(), "key"), utils.extractParam(config.getPayuPostData(), "txnId"), null));
                }
                callback.onBackDismiss();
            } else if (method.getName().equalsIgnoreCase("onBackButton")) {
                Logger.log("Class Name: " + ProxyCallbackHandler.class.getCanonicalName() + "On Back Button");
                // objArr[0] must be an AlertDialog.Builder; the cast throws otherwise.
                callback.onBackButton((AlertDialog.Builder) objArr[0]);
            }
            // Returns null for every name; names that match no branch are ignored.
            return null;
        }
    }

    /**
     * The browser callback is replaced only when the store holds one; otherwise the existing one
     * is kept. A new wrapper is created on each call, replacing any earlier one.
     */
    public final void startPaymentOptionCheck(Context context, String txnId, String payuPostData, String paramValue, String appName) {
        Logger.log("paymentType " + appName);
        if (BrowserConfigStore.SINGLETON.getPayuCustomBrowserCallback() != null) {
            callback = BrowserConfigStore.SINGLETON.getPayuCustomBrowserCallback();
        }
        try {
            // If initialisation fails, the previous wrapper or null remains; null makes the
            // reflective call below throw, and the catch logs it.
            initUpiWrapper();
            // Arguments are passed as context, txnId, paramValue, appName, then payuPostData last,
            // which differs from this method's own parameter order.
            upiWrapperInstance.getClass()
                    .getMethod("checkForPaymentAvailability", Context.class, String.class, String.class, String.class, String.class)
                    .invoke(upiWrapperInstance, context, txnId, paramValue, appName, payuPostData);
        } catch (Exception exception) {
            Logger.log("Class Name: " + UpiWrapperProxy.class.getCanonicalName() + " Exception catch " + exception.getMessage());
            exception.printStackTrace();
        }
    }

    /**
     * Loads the library through this class's own class loader and requires a constructor taking a
     * single InvocationHandler. setAccessible lets a non-public constructor be used. Any failure,
     * such as ClassNotFoundException when the library is absent, is logged and leaves
     * upiWrapperInstance unchanged.
     */
    public final void initUpiWrapper() {
        try {
            Class<?> clazz = UpiWrapperProxy.class.getClassLoader().loadClass("com.payu.upisdk.UpiWrapper");
            Constructor<?> constructor = clazz.getDeclaredConstructor(InvocationHandler.class);
            constructor.setAccessible(true);
            upiWrapperInstance =  constructor.newInstance(callbackHandler);
            Logger.log("Class Name: " + UpiWrapperProxy.class.getCanonicalName() + "UpiWrapper Initiated");
        } catch (Exception e) {
            Logger.log("Class Name: " + UpiWrapperProxy.class.getCanonicalName() + "Exception " + e.getMessage());
            e.printStackTrace();
        }
    }
}
