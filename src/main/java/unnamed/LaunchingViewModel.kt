package unnamed

class LaunchingViewModel(val repository: StateHolderWrapper) : BaseViewModel() {

    /** Set while the screen checks on its own (on resume), so a failed check shows no message. */
    var skipNoConnectionMessage: Boolean = false

    val loadingState: FlowState<Boolean> = FlowState()
    val errorState: FlowState<Boolean> = FlowState()

    init {
        // The settings sync starts as soon as the view model is constructed, not when a screen
        // asks for it.
        launchFlowWithDefaults {
            repository.stateStore.events().collect { loadingState.update(it == EventContainer.State.Connected) }
        }
    }
}
