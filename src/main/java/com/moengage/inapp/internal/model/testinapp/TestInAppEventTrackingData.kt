package com.moengage.inapp.internal.model.testinapp

/**
 * Input data for tracking a test-in-app event.
 *
 * @property eventName Event name to track.
 * @property testInAppAttributes Additional test-in-app attributes.
 * @property currentState Current state snapshot.
 */
internal data class TestInAppEventTrackingData(
    val eventName: String,
    val testInAppAttributes: TestInAppAttributes,
    val currentState: TestInAppCurrentState
) {
    /**
     * Defaults the attributes to a new TestInAppAttributes() from its no-argument constructor, one
     * instance per call.
     */
    constructor(eventName: String, currentState: TestInAppCurrentState) : this(
        eventName,
        TestInAppAttributes(),
        currentState
    )
}
