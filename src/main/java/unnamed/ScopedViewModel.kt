package unnamed

class ScopedViewModel(
    private val session: SessionRepository,
    private val router: LoadingIndicator,
    config: AuthDestination?,
) : BaseViewModel() {

    /**
     * Acquires the session for the life of this view model; onCleared releases it.
     */
    init {
        session.acquire()
        router.bind(config)
    }

    override fun onCleared() {
        super.onCleared()
        session.release()
    }
}
