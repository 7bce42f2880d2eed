/*
 * Keeps crash logs as one JSON array string under a single key in the app's shared preferences,
 * and hands them back while emptying that slot. The nested provider lazily builds one shared store
 * with double-checked locking on the volatile static field. Callers share that store only if they
 * go through getInstance rather than the public constructor.
 */
package com.payu.crashlogger.cache;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;

public final class PayuLogStore {

    public static volatile PayuLogStore instance;
    public static final InstanceProvider provider = new InstanceProvider();
    public final SharedPreferences preferences;
    public final SharedPreferences.Editor editor;

    public PayuLogStore(Context context) {
        // Mode 0 is Context.MODE_PRIVATE, so the preferences file is readable only by this app.
        SharedPreferences sharedPreferences = context.getSharedPreferences("PAYU_CRASHLYTICS_APP_PREF", 0);
        this.preferences = sharedPreferences;
        // One editor is created here and reused by every later clear, rather than opened per call.
        this.editor = sharedPreferences != null ? sharedPreferences.edit() : null;
    }

    public final JSONArray readAndClearLogs() throws JSONException {
        JSONArray jSONArray;
        // Locking on the instance makes read-then-clear one step for all callers of the same
        // store, so no log is read twice or lost between the two.
        synchronized (this) {
            jSONArray = new JSONArray();
            SharedPreferences sharedPreferences = this.preferences;
            String string = sharedPreferences != null ? sharedPreferences.getString("KEY_PAYU_LOGS", "") : null;
            // An empty stored string gives an empty array. If parsing throws JSONException, the
            // clearing steps below are skipped and the stored text stays as it was.
            if (string.length() != 0) {
                jSONArray = new JSONArray(string);
            }
            SharedPreferences.Editor editor = this.editor;
            if (editor != null) {
                editor.putString("KEY_PAYU_LOGS", "");
            }
            SharedPreferences.Editor editor2 = this.editor;
            if (editor2 != null) {
                // commit writes to disk synchronously and blocks until done, so the cleared value
                // is persisted before the logs are returned.
                editor2.commit();
            }
        }
        return jSONArray;
    }

    public static final class InstanceProvider {

        public final PayuLogStore getInstance(Context context) {
            // Fast path with no lock once the store exists; the volatile field makes a fully built
            // instance visible to other threads.
            PayuLogStore payuLogStore = PayuLogStore.instance;
            if (payuLogStore != null) {
                return payuLogStore;
            }
            synchronized (this) {
                // Checked again under the lock so two threads racing past the fast path still
                // create only one store.
                PayuLogStore localInstance = PayuLogStore.instance;
                if (localInstance == null) {
                    localInstance = new PayuLogStore(context);
                    PayuLogStore.instance = localInstance;
                }
                return localInstance;
            }
        }
    }
}
