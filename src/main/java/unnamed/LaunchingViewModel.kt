package unnamed

class LaunchingViewModel(val stateHolder: StateHolderWrapper) : BaseViewModel() {

    /** Set while the screen checks on its own (on resume), so a failed check shows no message. */
    var skipNoConnectionMessage: Boolean = false

    val connectionState: FlowState<Boolean> = FlowState()
    val checkResultState: FlowState<Boolean> = FlowState()

    init {
        // Collecting the connectivity events starts as soon as the view model is constructed, not
        // when a screen asks for it.
        launchFlowWithDefaults {
            stateHolder.stateStore.events().collect { connectionState.update(it == EventContainer.State.Connected) }
        }
    }
}
