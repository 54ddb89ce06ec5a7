/*
 * Emits a Google sign-in event on the owner's flow for a positive value and a sign-out event
 * otherwise; for example, 0 or -1 gives sign-out.
 */
package unnamed

class TimeoutStateLambda(val owner: HomeViewModel) {
    suspend fun invoke(value: Long) {
        val queue = owner.eventFlow
        val event = if (value > 0) {
            HomeViewModel.ScreenEvent.SignInGoogleEvent
        } else {
            HomeViewModel.ScreenEvent.SignOutGoogleEvent
        }
        queue.emit(event)
    }
}
