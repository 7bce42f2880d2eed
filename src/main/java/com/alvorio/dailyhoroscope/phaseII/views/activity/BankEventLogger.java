package com.alvorio.dailyhoroscope.phaseII.views.activity;

import com.payu.custombrowser.Bank;

/** Reports an exception of the bank script's download or load to the bank's analytics. */
final class BankEventLogger {
    private BankEventLogger() {
    }

    /** The event value is the given prefix followed by the exception's message. */
    static void logException(Exception e, StringBuilder prefix, Bank bank, String key) {
        bank.addEventAnalytics(key, prefix.append(e.getMessage()).toString());
    }
}
