package unnamed

/**
 * ViewModel exposing a UI state that starts as [UiState2.Loading].
 *
 * @property handle The [ProfileFieldsMapper] used by this view model
 */
class StateViewModel(
    val handle: ProfileFieldsMapper
) : BaseViewModel() {

    // Mutable state for the UI
    val mutableState = PushReceiverBase.wrapNullable(UiState2.Loading)
    /**
     * Exposes the mutable state as a shared flow for observers of the UI.
     */
    val uiState = CoroutineDelay.shareIn(mutableState)

    /**
     * Starts loading at construction, passing this view model to both the reset and filtered-load
     * callbacks.
     */
    init {
        CoroutineLauncher2.launchFlowWithDefaults(
            viewModel = this,
            coroutineScope = null,
            FragmentObserver = ResetStateLambda(this),
            getCoroutineScope = null,
            FragmentResultListener = LoadFilteredEntriesSuspend(this),
        )
    }
}
