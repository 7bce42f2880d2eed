/*
 * Runnable that chooses its work from a kind code. Kind 1 passes every callback in two lists held
 * by a variables object to c2.k, holding each list's own monitor while it is walked. It then
 * empties only the second list. Any other kind except 0 calls b(false) on a Firebase installations
 * object.
 */
package androidx.room;

import com.clevertap.android.sdk.c2;

import java.util.ArrayList;

import kotlin.collections.EmptyList;

public final class t implements Runnable {
    public final int a;
    public final Object b;

    public t(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final void run() {
        switch (this.a) {
            case 0:
                EmptyList empty = EmptyList.INSTANCE;
                throw null;
            case 1:
                com.clevertap.android.sdk.variables.e variables = (com.clevertap.android.sdk.variables.e) this.b;
                // Holding the list's monitor keeps any writer that locks the same list from
                // changing it mid-loop, which would otherwise throw
                // ConcurrentModificationException.
                synchronized (variables.b) {
                    for (com.clevertap.android.sdk.variables.callbacks.a callback : (ArrayList<com.clevertap.android.sdk.variables.callbacks.a>) variables.b) {
                        c2.k(callback);
                    }
                }
                synchronized (variables.c) {
                    for (com.clevertap.android.sdk.variables.callbacks.a callback : (ArrayList<com.clevertap.android.sdk.variables.callbacks.a>) variables.c) {
                        c2.k(callback);
                    }
                    // Clearing inside the same lock means each callback in c is handed to c2.k
                    // once, while entries in b stay and are passed again on every later run.
                    variables.c.clear();
                }
                return;
            default:
                com.google.firebase.installations.f installations = (com.google.firebase.installations.f) this.b;
                Object lock = com.google.firebase.installations.f.m;
                installations.b(false);
                return;
        }
    }
}
