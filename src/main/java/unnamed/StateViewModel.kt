package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * ViewModel exposing a UI state that starts as [UiState2.Loading].
 *
 * @property profileFieldsMapper The [ProfileFieldsMapper] used by this view model
 */
class StateViewModel(
    val profileFieldsMapper: ProfileFieldsMapper
) : BaseViewModel() {

    // Mutable state for the UI
    val mutableState = MutableStateFlow<UiState2>(UiState2.Loading)
    /**
     * Exposes the mutable state as a shared flow for observers of the UI.
     */
    val uiState = mutableState.asStateFlow()

    /**
     * Starts loading at construction, passing this view model to both the reset and filtered-load
     * callbacks.
     */
    init {
        ViewModelFlowHelpers.launchFlowWithDefaults(
            viewModel = this,
            onError = ResetStateLambda(this),
            block = LoadFilteredEntriesSuspend(this),
        )
    }
}
