// Stand-in for the PayU Custom Browser's bank page fragment (its bank-script cache and analytics); the SDK is not served.
package com.payu.custombrowser;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;

import org.json.JSONObject;

public class Bank extends Fragment {
    /** The activity the bank page runs in. */
    public Activity b_4;
    /** Where bank scripts are fetched from. */
    public String a_4;
    /** Script file names by bank key. */
    public JSONObject e;
    /** The loaded bank script. */
    public JSONObject f;
    /** True while a bank script is being fetched. */
    public boolean N0;

    /**
     * Only logs the pair, unlike the Custom Browser's Bank, which records it as an analytics
     * event.
     */
    public void addEventAnalytics(String key, String value) {
        Log.d("PayUCustomBrowser", key + ": " + value);
    }

    /** A tap on one of the page's controls. */
    public static void m(Bank bank, View view) {
        bank.addEventAnalytics("user_input", "click_" + view.getId());
    }

    /** A tap on one of the page's options. */
    public static void r(Bank bank, View view) {
        bank.addEventAnalytics("user_input", "option_" + view.getId());
    }

    /** Closes the bank page's helper. */
    public static void p(Bank bank) {
        bank.addEventAnalytics("user_input", "close");
    }
}
