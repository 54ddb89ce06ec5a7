/*
 * Calls finishAndExit on the registration view model, then emits a Deposit navigation event.
 */
package unnamed

class InitialLoadLambda(
    private val repository: DynamicRegistrationViewModel
) {
    suspend fun invoke() {
        repository.finishAndExit()
        repository._navigationEvents.emit(DynamicRegistrationViewModel.NavigationEvent.Deposit)
    }
}
