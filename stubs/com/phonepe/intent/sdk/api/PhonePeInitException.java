// Stand-in for the PhonePe intent SDK's "not initialised" error; the SDK is not served.
package com.phonepe.intent.sdk.api;

public class PhonePeInitException extends Exception {
    public PhonePeInitException(String message) {
        super(message);
    }
}
