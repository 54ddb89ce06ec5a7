package unnamed

import androidx.lifecycle.ViewModel

/** The game details sheet's view model: its close and back taps, which the sheet handles. */
class GameDetailsBottomSheetViewModel : ViewModel() {
    val navigation = SingleLiveEvent<Navigation>()

    sealed interface Navigation {
        data object Back : Navigation
        data object Close : Navigation
    }
}
