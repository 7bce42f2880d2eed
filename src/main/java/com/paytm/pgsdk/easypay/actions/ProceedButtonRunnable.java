/*
 * Runnable that calls n on the owner's c with TRUE and the buttonProceed view id.
 */
package com.paytm.pgsdk.easypay.actions;

public final class ProceedButtonRunnable implements Runnable {
    public final a0 owner;

    public ProceedButtonRunnable(a0 owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.c.n(Boolean.TRUE, com.paytm.pgsdk.k.buttonProceed);
    }
}
