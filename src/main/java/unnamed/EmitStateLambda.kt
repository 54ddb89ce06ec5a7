package unnamed

/**
 * Suspends until eventFlow accepts the event.
 */
internal suspend fun HomeViewModel.emitBettingRulesEvent() {
    eventFlow.emit(HomeViewModel.ScreenEvent.BettingRulesEvent)
}
