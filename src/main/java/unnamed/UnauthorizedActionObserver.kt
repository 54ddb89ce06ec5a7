package unnamed

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import unnamed.HomeViewModel.Navigation

/**
 * An action the player may not take signed out (the view model's unauthorized actions) is carried
 * out as the lobby's navigation, as [NavigationCollector] runs it (the sign-in sheet for ShowAuth).
 */
class UnauthorizedActionObserver(private val receiver: LobbyActivityBase, private val kind: Int) : (Navigation) -> Unit {
    override fun invoke(p1: Navigation) {
        receiver.lifecycleScope.launch {
            NavigationCollector(receiver).emit(p1)
        }
    }
}
