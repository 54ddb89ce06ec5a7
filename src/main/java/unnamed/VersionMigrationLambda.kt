package unnamed

import androidx.datastore.core.CorruptionException
import kotlin.jvm.internal.Ref

/**
 * Reads the current state and version; on corruption writes the last read state back and takes its version.
 */
class VersionMigrationLambda(
    private val stateRef: Ref.ObjectRef<Any?>,
    private val dataStore: GameRef<Any?>,
    private val versionRef: Ref.IntRef
) {
    /**
     * If reading fails with corruption, the last state read is passed to migrate and its result
     * becomes the version.
     */
    suspend fun invoke() {
        try {
            stateRef.element = dataStore.readState()
            val rawVersion: DataMigrationList = dataStore.readMigrations()
            versionRef.element = rawVersion.getVersion()
        } catch (corruption: CorruptionException) {
            // Holds whatever the previous read stored, possibly null if the first read threw.
            val savedState: Any? = stateRef.element
            versionRef.element = dataStore.migrate(savedState, true) as Int
        }
    }
}
