/*
 * Feeds the view model's selected page flow to a SelectedPageCollector until cancelled.
 */
package unnamed

class SelectedPageCollectJob(private val activity: LobbyActivityBase) {

    suspend fun run() {
        val selectedPage = activity.viewModel.selectedPage
        selectedPage.collect(SelectedPageCollector(activity))
    }
}
