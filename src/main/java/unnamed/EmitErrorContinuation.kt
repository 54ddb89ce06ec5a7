/*
 * Wraps a throwable as SetUserLimitsEvent.Error and emits it on the view model's events.
 */
package unnamed

internal suspend fun SetUserLimitsViewModel.emitError(
    error: Throwable
) {
    events.emit(
        SetUserLimitsEvent.Error(error)
    )
}
