/*
 * Suspends while the initializer from the app's current dependencies runs.
 */
package unnamed

import com.pelvevan.app.App
import kotlinx.coroutines.CoroutineScope

class AppInitAction(val app: App) {
    suspend operator fun invoke(scope: CoroutineScope) = app.dependencies.value.initializer.initialize()
}
