/*
 * For each selected page, the activity subclass reacts first, then the status card, if present, is
 * told the page changed.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class SelectedPageCollector(private val activity: LobbyActivityBase) : FlowCollector<NavigationPage> {
    override suspend fun emit(value: NavigationPage) {
        activity.onSelectedPage(value)
        activity.getLobbyView()?.onPageChanged()
    }
}
