/*
 * Builds one preferences store per delegate instance the first time the property is read, wiring
 * file storage, migrations, a corruption policy and the given scope. Every later read returns that
 * same store.
 */
package unnamed

import android.content.Context
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class DataStorePreferencesSingletonDelegate(
    val fileName: String,
    val corruptionHandler: ReplaceCorruptionPolicy<StoredPreferences>?,
    val produceMigrations: (Context) -> List<Migration<StoredPreferences>>,
    val scope: CoroutineScope
) : ReadOnlyProperty<Context, PrefsDataStore> {
    /**
     * Volatile so that a thread skipping the lock still sees a fully assigned store.
     */
    @Volatile
    var instance: PrefsDataStore? = null

    val lock = Any()

    override fun getValue(
        thisRef: Context,
        property: KProperty<*>
    ): PrefsDataStore {
        // Checked again inside the lock so that two threads racing past the first null check build
        // only one store.
        return instance ?: synchronized(lock) {
            if (instance == null) {
                val applicationContext = thisRef.applicationContext
                val handler = corruptionHandler
                val migrations = produceMigrations(applicationContext)
                val fileLocator = PrefsFileLocator(applicationContext, this)
                val storage = FileStorage(PrefsSerializer.INSTANCE, PathSource(fileLocator))
                // With no handler given, a no-op policy is used.
                val policy: CorruptionPolicy<StoredPreferences> = handler ?: NoOpCorruptionPolicy()
                val initTasks = listOf(MigrationTask(migrations, null))
                val core = StoreCore(storage, initTasks, policy, scope)
                val store = PrefsDataStore(core)
                instance = PrefsDataStore(store)
            }
            instance!!
        }
    }
}
