/*
 * Runnable that stores a kind number and three untyped values and casts them when run; kind 0
 * passes a ProductEntry, a text string and a Context to
 * MoEngageEventTracker.trackProductEntryView.
 */
package com.alvorio.dailyhoroscope.view.helper;

import android.content.Context;

import com.alvorio.dailyhoroscope.model.ProductEntry;
import com.google.firebase.inappmessaging.internal.n;

public final class ProductEventTask implements Runnable {
    public final int kind;
    public final Object payload;
    public final Object text;
    public final Object context;

    /**
     * For kind 0, payload must be a ProductEntry, text a String and context a Context, or run
     * throws ClassCastException.
     */
    public ProductEventTask(int kind, Object payload, Object text, Object context) {
        this.kind = kind;
        this.payload = payload;
        this.text = text;
        this.context = context;
    }

    @Override
    public final void run() {
        int taskKind = this.kind;
        Object target = this.payload;
        switch (taskKind) {
            case 0:
                ProductEntry productEntry = (ProductEntry) target;
                String entryText = (String) this.text;
                MoEngageEventTracker.trackProductEntryView((Context) this.context, productEntry, entryText);
                return;
            default:
                ((n.a) target).getClass();
                throw null;
        }
    }
}
