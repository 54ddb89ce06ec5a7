package unnamed

/** The sheet that hosts the KBA questions (KbaBottomSheetFragment); it only reports being cancelled. */
class KbaResultViewModel : BaseViewModel() {
    val events = SingleLiveEvent<Navigation>()

    sealed class Navigation {
        data object Cancelled : Navigation()
    }
}
