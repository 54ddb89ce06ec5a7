/*
 * Emits any given error to the view model's limits channel as ShowError.
 */
package unnamed

internal class ErrorEmitterLambda(private val owner: SetUserLimitsViewModel) {

	suspend operator fun invoke(error: Throwable) {
		owner.limitsChannel.emit(SetUserLimitsEvent.ShowError(error))
	}
}
