/*
 * Wraps a UUID as an event identifier, which is random unless one is passed in. Two ids are equal
 * when their UUIDs compare equal, and the hash follows the UUID, so ids behave alike in sets and
 * maps.
 */
package com.payu.crashlogger.request

import java.util.UUID

class EventId @JvmOverloads constructor(uuid: UUID = UUID.randomUUID()) {
    val uuid: UUID = uuid
    override fun equals(obj: Any?): Boolean {
        if (this === obj) {
            return true
        }
        if (obj == null || javaClass != obj.javaClass) {
            return false
        }
        val eventId = obj as EventId
        return uuid.compareTo(eventId.uuid) == 0
    }

    override fun hashCode(): Int {
        return uuid.hashCode()
    }

    override fun toString(): String {
        // A UUID prints as 36 characters with four hyphens, so this yields 32 hex digits.
        return uuid.toString().replace("-", "")
    }

    companion object {
        val NIL_UUID = UUID(0L, 0L)
    }
}
