package com.moengage.inapp.internal.model.testinapp

/**
 * Snapshot of the current state attached to a test-in-app event.
 *
 * @property screenName Current screen name.
 * @property context Context tags of the current state.
 */
internal data class TestInAppCurrentState(val screenName: String, val context: Set<String>)
