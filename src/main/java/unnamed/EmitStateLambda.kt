package unnamed

/**
 * Suspends until screenEvents accepts the event.
 */
internal suspend fun HomeViewModel.emitBettingRulesEvent() {
    screenEvents.emit(HomeViewModel.ScreenEvent.BettingRulesEvent)
}
