/*
 * Runs navigation collection only while the activity is at least started. It is cancelled on stop
 * and restarted fresh on the next start.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class StartedNavigationCollector(private val activity: LobbyActivityBase) {

    suspend fun run() {
        activity.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            NavigationCollectJob(activity).run()
        }
    }
}
