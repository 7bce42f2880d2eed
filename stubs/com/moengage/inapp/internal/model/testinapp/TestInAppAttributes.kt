// Stand-in for MoEngage in-app's TestInAppAttributes (attributes of a test-in-app event).
package com.moengage.inapp.internal.model.testinapp

import org.json.JSONObject

class TestInAppAttributes(val attributes: JSONObject = JSONObject()) {
    override fun toString(): String = attributes.toString()
}
