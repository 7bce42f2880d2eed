// Stand-in for MoEngage in-app's per-instance test-in-app cache: the session's meta and the events not yet written to storage.
package com.moengage.inapp.internal

import com.moengage.inapp.internal.model.testinapp.TestInAppEvent
import com.moengage.inapp.internal.model.testinapp.TestInAppMeta

internal class TestInAppCache {
    @Volatile var testInAppMeta: TestInAppMeta? = null
    val events: MutableList<TestInAppEvent> = java.util.Collections.synchronizedList(ArrayList())
}
