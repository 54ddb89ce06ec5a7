package unnamed

import com.pelvevan.app.App
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.drop

/**
 * Run by App.onCreate: each later change of the player's auth state marks the lobby for a reload
 * the next time it resumes.
 */
class AppSetupCoroutine(private val app: App) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        app.dataProvider.getData().drop(1).collect { app.refreshLobbyOnResume = true }
    }
}
