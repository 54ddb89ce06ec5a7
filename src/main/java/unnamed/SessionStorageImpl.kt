/*
 * Saves the given time as a long under KEY_LAST_BACKGROUND_TIME in private preferences, away from
 * the caller's thread.
 */
package unnamed

import android.content.Context
import androidx.core.content.edit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The app's [SessionStorage], in the plain preferences. */
class SessionStorageImpl(private val context: Context) : SessionStorage {
    override suspend fun saveTimestamp(timestamp: Long) = withContext(Dispatchers.IO) {
        // The edit block applies asynchronously, so returning doesn't mean the value is on disk
        // yet.
        context.getSharedPreferences("default_v1", Context.MODE_PRIVATE)
            .edit { putLong("KEY_LAST_BACKGROUND_TIME", timestamp) }
    }
}
