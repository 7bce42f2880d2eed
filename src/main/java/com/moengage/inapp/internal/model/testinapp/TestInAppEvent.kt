package com.moengage.inapp.internal.model.testinapp

import org.json.JSONObject

/**
 * Tracking event emitted while test-in-app mode is active.
 *
 * @property name Event name.
 * @property attributes Event attributes.
 * @property currentState Current state at event creation time.
 * @property timestamp Event creation timestamp.
 */
internal data class TestInAppEvent(
    val name: String,
    val attributes: JSONObject,
    val currentState: TestInAppCurrentState,
    val timestamp: String
)
