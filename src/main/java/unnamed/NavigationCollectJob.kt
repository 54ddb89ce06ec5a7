/*
 * Feeds the view model's navigation events to a NavigationCollector until the coroutine is
 * cancelled.
 */
package unnamed

class NavigationCollectJob(private val activity: LobbyActivityBase) {

    suspend fun run() {
        val navigationEvents = activity.viewModel.navigationEvents
        navigationEvents.collect(NavigationCollector(activity))
    }

}
