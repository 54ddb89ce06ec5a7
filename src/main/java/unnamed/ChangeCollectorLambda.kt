/*
 * For each refresh event, switches the home UI state to Sports unless it is already Sports or
 * LiveSports, then emits a sportsbook screen event.
 */
package unnamed

class ChangeCollectorLambda(private val owner: HomeViewModel) {
    suspend fun invoke(event: RefreshEvent) {
        if (owner.pendingUiState != NavigationTarget.Sports && owner.pendingUiState != NavigationTarget.LiveSports) {
            owner.emitUiState(NavigationTarget.Sports)
        }
        owner.eventFlow.emit(HomeViewModel.ScreenEvent.ToSportsbookEvent(event))
    }
}
