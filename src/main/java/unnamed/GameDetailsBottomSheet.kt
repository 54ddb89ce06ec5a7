/*
 * Dialog fragment that shows game details in a bottom sheet. The sheet hosts its own navigation
 * graph, starts at the details fragment and receives the gameId argument. The close button and the
 * cancel path only post Close or Back to the view model. handleNavigation, subscribed in
 * observeViewModel, then either pops the inner back stack or dismisses the sheet.
 */
package unnamed

import android.os.Bundle
import androidx.core.os.bundleOf
import org.koin.androidx.viewmodel.ext.android.viewModel

class GameDetailsBottomSheet :
    BaseBindingDialogFragment<GameDetailsBottomSheetViewModel, BottomSheetGameDetailsBinding>(GameDetailsBindingInflater) {
    val themeId: Int? = R.style.Game_BottomSheetTheme
    override val navHostId: Int? = R.id.eventNavHost
    override val graphId: Int? = R.navigation.game_details_navigation
    override fun getStartDestinationId(): Int? = R.id.gameDetailsFragment
    override val viewModel: GameDetailsBottomSheetViewModel by viewModel()


    override fun onBindingReady() {
        getBinding().gameDetailsBottomSheetCloseButton.setOnClickListener {
            viewModel.navigation.post(GameDetailsBottomSheetViewModel.Navigation.Close)
        }
    }

    /**
     * Cancelling goes through the same Back handling as inner navigation, so the sheet closes only
     * when the nested back stack is empty.
     */
    override fun dismissIfCancelable() {
        viewModel.navigation.post(GameDetailsBottomSheetViewModel.Navigation.Back)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        observeInFragment(viewModel.navigation, ::handleNavigation)
    }

    private fun handleNavigation(navigation: GameDetailsBottomSheetViewModel.Navigation) {
        when (navigation) {
            GameDetailsBottomSheetViewModel.Navigation.Back -> {
                val navHost = getNavHostFragment()
                // If no nav host is found, Back does nothing.
                if (navHost != null) {
                    // Nothing left to pop inside the sheet, so close the sheet itself
                    if (navHost.childFragmentManager.backStackEntryCount == 0) {
                        dismissAllowingStateLoss()
                    } else {
                        navHost.navController.popBackStack()
                    }
                }
            }

            GameDetailsBottomSheetViewModel.Navigation.Close -> dismissAllowingStateLoss()
        }
    }

    override fun getNavArguments(): Bundle {
        // If the fragment has no arguments, gameId is null; if the bundle lacks the key, getLong
        // gives 0.
        val gameId = arguments?.getLong("gameId")
        return bundleOf("gameId" to gameId)
    }
}
