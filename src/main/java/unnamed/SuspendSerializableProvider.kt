package unnamed

import java.io.Serializable

/**
 * Supplies a Serializable value from a suspending call.
 */
interface SuspendSerializableProvider {
    suspend fun provideSerializable(): Serializable
}
