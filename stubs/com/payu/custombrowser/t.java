// Stand-in for the PayU Custom Browser step that runs on the UI thread once a bank script is loaded.
package com.payu.custombrowser;

public class t implements Runnable {
    private final Bank bank;

    public t(Bank bank) {
        this.bank = bank;
    }

    @Override
    public void run() {
        bank.addEventAnalytics("cb_status", bank.f != null ? "bank_script_loaded" : "bank_script_missing");
    }
}
