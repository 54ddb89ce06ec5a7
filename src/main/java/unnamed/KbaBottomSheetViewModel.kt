package unnamed

/** The sheet that hosts the KBA questions; it only reports being cancelled. */
class KbaBottomSheetViewModel : BaseViewModel() {
    val events = SingleLiveEvent<Navigation>()

    sealed class Navigation {
        data object Cancelled : Navigation()
    }
}
