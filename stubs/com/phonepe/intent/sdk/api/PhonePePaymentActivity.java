// Stand-in for the PhonePe payment app: billing is not rebuilt, so it answers RESULT_CANCELED unless a test sets a result.
package com.phonepe.intent.sdk.api;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class PhonePePaymentActivity extends Activity {
    private static Integer testResultCode;
    private static Intent testResultData;

    /** For tests only: the result the next payment returns; null means cancelled. */
    public static void setTestResult(Integer resultCode, Intent data) {
        testResultCode = resultCode;
        testResultData = data;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (testResultCode != null) {
            setResult(testResultCode, testResultData);
        } else {
            setResult(RESULT_CANCELED);
        }
        testResultCode = null;
        testResultData = null;
        finish();
    }
}
