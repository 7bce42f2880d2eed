// Stand-in for Firebase In-App Messaging's installation result (R8 name a1): the installation id and its auth token.
package com.google.firebase.inappmessaging.internal

import com.google.firebase.installations.InstallationTokenResult

class a1(private val installationId: String?, private val tokenResult: InstallationTokenResult) {
    /** The installation id. */
    fun a(): String? = installationId

    /** The installation's auth token. */
    fun b(): InstallationTokenResult = tokenResult
}
