/*
 * Seeds the crash logger's preferences file with one pending log. It checks that the provider
 * hands out the same store for a context. It also checks that readAndClearLogs returns the log
 * once and an empty array on the next call.
 */
package com.payu.crashlogger.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PayuLogStoreTest {

    @Test
    public void pendingLogsAreReadOnceThenCleared() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the store sees the seeded log when it first reads.
        context.getSharedPreferences("PAYU_CRASHLYTICS_APP_PREF", Context.MODE_PRIVATE).edit()
                .putString("KEY_PAYU_LOGS", "[{\"event\":\"crash\"}]").commit();
        PayuLogStore store = PayuLogStore.provider.getInstance(context);
        assertSame(store, PayuLogStore.provider.getInstance(context));

        JSONArray logs = store.readAndClearLogs();
        assertEquals(1, logs.length());
        assertEquals("crash", logs.getJSONObject(0).getString("event"));
        assertEquals(0, store.readAndClearLogs().length());
    }
}
