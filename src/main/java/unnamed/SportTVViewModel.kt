/*
 * When it is created, starts collecting from a SportTvConfigSource built from the repository's
 * context provider. Each emitted config replaces stateFlow with a new SportTVState, and the flow
 * starts in the Initial state. The error mapper does nothing.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

class SportTVViewModel(repository: SportTvRepository) : BaseViewModel() {

    data class SportTVState(val config: ResourceState<SportTvConfig>)

    private val _snackbar = SingleLiveEvent<String?>()

    private val stateFlow = MutableStateFlow(
        SportTVState(
            config = ResourceState.Initial()
        )
    )
    private var collectionJob: CoroutineJob? = null

    init {
        collectionJob?.cancelChildren()
        val parentContext = repository.contextProvider.get()
        collectionJob = launchFlowWithContext(
            viewModel = this,
            useCase = SportTvConfigSource(parentContext, repository),
            emitter = { config -> stateFlow.value = SportTVState(config = config) },
            errorMapper = { }
        )
    }


}
