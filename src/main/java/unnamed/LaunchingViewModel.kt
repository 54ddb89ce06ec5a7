package unnamed

class LaunchingViewModel(val repository: StateHolderWrapper) : BaseViewModel() {

    var isLoading: Boolean = false

    val loadingState: FlowState<Boolean> = FlowState()
    val errorState: FlowState<Boolean> = FlowState()

    init {
        // The settings sync starts as soon as the view model is constructed, not when a screen
        // asks for it.
        launchFlowWithDefaults {
            repository.deposits.settingsSyncJob()
        }
    }
}
