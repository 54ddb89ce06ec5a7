/*
 * Acquires the session and binds the loading indicator on creation, then releases the session when
 * the view model is cleared.
 */
package unnamed

class ScopedViewModel(
    private val session: SessionRepository,
    private val loadingIndicator: LoadingIndicator,
    config: AuthDestination?,
) : BaseViewModel() {

    init {
        session.acquire()
        loadingIndicator.bind(config)
    }

    override fun onCleared() {
        super.onCleared()
        session.release()
    }
}
