// Stand-in for MoEngage core's storage-encryption migration (R8 names storage.b, n, u and the log messages c..i). The stand-in's stores hold plain values in memory, so only the recorded state changes.
package com.moengage.core.internal.storage

import android.content.Context
import com.moengage.core.internal.model.storage.a as StorageState
import com.moengage.core.internal.model.storage.b as EncryptionState
import com.moengage.core.internal.model.z

/** Moves an instance's storage between the plain and the encrypted layout. */
class b(private val context: Context, private val sdkInstance: z) {
    /** Encryption was turned off over encrypted data: the data goes back to the plain layout. */
    fun a(context: Context, sdkInstance: z, state: StorageState?) {
        sdkInstance.d.log(4) { "Core_StorageEncryptionMigration decrypt(): from $state to plain values" }
    }

    /** Encryption was turned on over plain data. */
    fun b(context: Context, sdkInstance: z) {
        sdkInstance.d.log(4) { "Core_StorageEncryptionMigration encrypt(): plain values kept in memory" }
    }

    /** Records the encryption setting and the storage layout for the next start. */
    fun c(encryption: EncryptionState, state: StorageState) {
        val instanceId = sdkInstance.a.a
        val preferences = t.a(context)
        preferences.putInt("is_storage_encryption_enabled$instanceId", encryption.ordinal)
        preferences.putString("core_moengage_pref_state$instanceId", state.name)
    }
}

/** Brings encrypted storage up to the current layout. */
class n(private val context: Context, private val sdkInstance: z) {
    fun b(state: StorageState?) {
        sdkInstance.d.log(4) { "Core_StorageEncryptionMigration upgrade(): from $state to ${StorageState.ENCRYPTED_V2}" }
    }
}

object u {
    /** Whether the app turned storage encryption on for the instance. */
    @JvmStatic
    fun f(sdkInstance: z): Boolean = sdkInstance.b.k.a_4.a_4
}

private const val MIGRATION = "Core_StorageEncryptionMigration migrate():"

class c(private val migrator: b) : () -> String {
    override fun invoke() = "$MIGRATION checking the storage layout"
}

class d(private val migrator: b, private val saved: EncryptionState, private val state: StorageState?, private val enabled: Boolean) : () -> String {
    override fun invoke() = "$MIGRATION saved encryption: $saved, storage state: $state, encryption enabled: $enabled"
}

class e(private val migrator: b) : () -> String {
    override fun invoke() = "$MIGRATION encryption turned off, decrypting"
}

class f(private val migrator: b) : () -> String {
    override fun invoke() = "$MIGRATION encryption turned on, encrypting"
}

class g(private val migrator: b) : () -> String {
    override fun invoke() = "$MIGRATION upgrading encrypted storage"
}

class h(private val migrator: b) : () -> String {
    override fun invoke() = "$MIGRATION done"
}

class i(private val migrator: b) : () -> String {
    override fun invoke() = "$MIGRATION "
}
