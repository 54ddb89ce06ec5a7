/*
 * Suspends until the view model's eventFlow accepts the check-failed screen event.
 */
package unnamed

suspend fun emitStateCoroutine(outerModel: HomeViewModel) {
    outerModel.eventFlow.emit(HomeViewModel.ScreenEvent.GeoComplyCheckFailedEvent)
}
