/*
 * Runnable that, for any kind other than 0, calls t(true) on the stored material textfield d
 * object; arguments come object first, then kind.
 */
package androidx.room;

public final class z implements Runnable {
    public final int a;
    public final Object b;

    public z(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final void run() {
        switch (this.a) {
            case 0:
                throw null;
            default:
                ((com.google.android.material.textfield.d) this.b).t(true);
                return;
        }
    }
}
