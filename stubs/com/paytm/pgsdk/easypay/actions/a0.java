// Stand-in for the Paytm easypay "proceed" action that ProceedButtonRunnable runs for.
package com.paytm.pgsdk.easypay.actions;

public class a0 {
    public EasypayViewHost c;

    public a0(EasypayViewHost host) {
        this.c = host;
    }
}
