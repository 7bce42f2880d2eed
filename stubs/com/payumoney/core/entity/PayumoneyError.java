// Stand-in for the PayUmoney SDK error of a failed payment; the SDK is not served.
package com.payumoney.core.entity;

public class PayumoneyError {
    private final String message;

    public PayumoneyError(String message) {
        this.message = message;
    }

    /** The error message. */
    public String h() {
        return message;
    }
}
