/*
 * Routes navigation actions by kind: kind 0 treats target as a MainMenuBottomSheet and posts Back
 * or Close to its view model's navigation events, while any other kind treats target as a plain
 * function and calls it for both actions.
 */
package unnamed

import com.pelvevan.app.screens.mainmenu.MainMenuBottomSheet
import com.pelvevan.app.screens.mainmenu.MainMenuBottomSheetViewModel

class MainMenuCallback(
    private val target: Any,
    private val kind: Int
) : Function1<NavAction, Unit> {
    override operator fun invoke(navAction: NavAction) {
        when(kind) {
            0 -> {
                // A target that is not a MainMenuBottomSheet throws ClassCastException here.
                val screen = target as MainMenuBottomSheet

                when(navAction) {
                    NavAction.BackAction -> {
                        screen.viewModel.mutableNavigationEvents.post(MainMenuBottomSheetViewModel.NavigationEvent.Back)
                    }
                    NavAction.CloseAction -> {
                        screen.viewModel.mutableNavigationEvents.post(MainMenuBottomSheetViewModel.NavigationEvent.Close)
                    }
                }
            }
            else -> {
                val screen = target as Function0<Unit>

                when(navAction) {
                    // Back and Close lead to the same call, so this callback cannot tell them
                    // apart.
                    NavAction.BackAction,
                    NavAction.CloseAction -> {
                        screen()
                    }
                }
            }
        }
    }
}
