// Stand-in for the PayU Custom Browser's UPI app options.
package com.payu.custombrowser.util;

public enum PaymentOption {
    PHONEPE, SAMSUNGPAY, TEZ
}
