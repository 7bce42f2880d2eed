/*
 * Bundles one of two deferred actions into one Runnable, chosen by kind. Kind 0 reverse-geocodes a
 * LatLng with a Context through StaticMethods. Any other kind calls run on the c field of a d
 * object, then passes that object to a Kotlin Function1 callback.
 */
package com.alvorio.dailyhoroscope.presenter;

import android.content.Context;

import com.google.android.gms.maps.model.LatLng;

// Runs one of two tasks, chosen by kind, with the two stored arguments.
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public DispatchRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                Context receiver = (Context) first;
                LatLng latLng = (LatLng) second;
                StaticMethods.reverseGeocode(receiver, latLng);
                return;
            }
            default: {
                // The arguments are untyped, so each kind relies on the caller to supply matching
                // types; a mismatch throws ClassCastException when run is called.
                com.moengage.core.internal.executor.d task = (com.moengage.core.internal.executor.d) first;
                kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1) second;
                task.c.run();
                // The callback runs only after c.run() returns normally; if that call throws, the
                // callback is skipped.
                callback.invoke(task);
                return;
            }
        }
    }
}
