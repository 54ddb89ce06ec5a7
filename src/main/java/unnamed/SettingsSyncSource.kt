/*
 * Contract for a suspending settings sync call and a StateFlow accessor.
 */
package unnamed

interface SettingsSyncSource {
    suspend fun syncSettings(force: Boolean, notify: Boolean, userId: Long?): Any?
    fun getSettingsFlow(): kotlinx.coroutines.flow.StateFlow<*>
}
