// Stand-in for Firebase In-App Messaging's clock (R8 name a): the system clock.
package com.google.firebase.inappmessaging.internal.time

open class a {
    /** Now, in epoch milliseconds. */
    open fun b(): Long = System.currentTimeMillis()
}
