/*
 * Keeps a single player id as a long in SharedPreferences. The dispatcher is passed to FlowBase
 * and comes either from the caller, from component.default, or from Dispatchers.IO.
 */
package unnamed

import android.content.SharedPreferences
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

private const val PLAYER_ID_KEY = "PLAYER_ID"

internal class PreferencesStore(dispatcher: CoroutineDispatcher, private val prefs: SharedPreferences) :
    FlowBase<Long>(dispatcher) {

    constructor(component: AppComponent, prefs: SharedPreferences) : this(component.default, prefs)

    /** ModuleFactory4's other kind: the player id kept in the secured preferences, read on IO. */
    constructor(prefs: SharedPreferences, account: AccountRepository) : this(Dispatchers.IO, prefs)

    override suspend fun clear() {
        // Writes -1 instead of removing the key, so load returns the same value after clear as
        // when nothing was ever saved.
        prefs.edit().putLong(PLAYER_ID_KEY, -1L).apply()
    }

    override suspend fun load(): Long? {
        // This is never null: a missing key yields the default -1.
        return prefs.getLong(PLAYER_ID_KEY, -1)
    }

    override suspend fun save(id: Long) {
        prefs.edit().putLong(PLAYER_ID_KEY, id).apply()
    }
}
