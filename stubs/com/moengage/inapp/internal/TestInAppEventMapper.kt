// Stand-in for MoEngage in-app's test-in-app event mapper: writes an event in the JSON form that TestInAppHelper reads back.
package com.moengage.inapp.internal

import com.moengage.inapp.internal.model.testinapp.TestInAppEvent
import org.json.JSONArray
import org.json.JSONObject

internal object TestInAppEventMapper {
    fun toJson(event: TestInAppEvent): JSONObject = JSONObject()
        .put("name", event.name)
        .put("attributes", event.attributes)
        .put(
            "currentState",
            JSONObject().put("screenName", event.currentState.screenName)
                .put("context", JSONArray(event.currentState.context))
        )
        .put("timestamp", event.timestamp)
}
