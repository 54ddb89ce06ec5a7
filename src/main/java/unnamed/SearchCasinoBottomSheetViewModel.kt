package unnamed

import androidx.lifecycle.ViewModel

/** The casino search sheet's view model: its dismissal, which the sheet handles. */
class SearchCasinoBottomSheetViewModel : ViewModel() {
    val navigation = SingleLiveEvent<Navigation>()

    sealed interface Navigation {
        data object Dismiss : Navigation
    }
}
