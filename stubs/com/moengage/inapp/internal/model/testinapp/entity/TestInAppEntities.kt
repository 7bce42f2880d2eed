// Stand-in for MoEngage in-app's stored test-in-app rows: a recorded event and a batch of events waiting to be sent.
package com.moengage.inapp.internal.model.testinapp.entity

import org.json.JSONObject

/** A stored event of a test session; [data] is the event's JSON text, [time] epoch milliseconds. */
class TestInAppEventEntity(val campaignId: String, val data: String, val id: Long, val time: Long)

/** A stored batch: [id] is the row id (-1 before it is stored), [data] the batch's JSON. */
class TestInAppBatchEntity(val id: Long, val batchId: String, val data: JSONObject)
