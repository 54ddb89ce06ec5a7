/*
 * Emits LogInEvent(false) on the owner's viewEvents and ignores its own argument.
 */
package unnamed

class InitialStateEmitter(private val owner: HomeViewModel) : suspend (Any) -> Unit {
    override suspend fun invoke(scope: Any) {
        owner.viewEvents.emit(HomeViewModel.ViewEvent.LogInEvent(false))
    }
}
