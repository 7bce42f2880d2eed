/*
 * Runnable that calls n on the owner's c_3 with TRUE and the radioHelper id, then fills the two
 * radio-button labels inside the owner's a_4 view.
 */
package com.paytm.pgsdk.easypay.actions;

import android.widget.TextView;

public final class RadioOptionsUpdater implements Runnable {
    public final c0 owner;

    public RadioOptionsUpdater(c0 owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        c0 radioOptionsOwner = this.owner;
        radioOptionsOwner.c_3.n(Boolean.TRUE, com.paytm.pgsdk.k.radioHelper);
        TextView option1 = (TextView) radioOptionsOwner.a_4.findViewById(com.paytm.pgsdk.k.radio_button1);
        TextView option2 = (TextView) radioOptionsOwner.a_4.findViewById(com.paytm.pgsdk.k.radio_button2);
        // A missing "option1" or "option2" key gives null, which TextView shows as empty text.
        option1.setText(radioOptionsOwner.f.get("option1"));
        option2.setText(radioOptionsOwner.f.get("option2"));
    }
}
