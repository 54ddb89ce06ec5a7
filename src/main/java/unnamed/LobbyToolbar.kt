/*
 * Renders the lobby toolbar from the view model's toolbar state flow and picks one of three
 * layouts by an ordinal derived from the brand. Each layout gets the shared title plus its own
 * slice of state, and forwards actions to onToolbarAction.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

object LobbyToolbar {
@Composable
fun Toolbar(viewModel: HomeViewModel) {
    val stateFlow: StateFlow<ToolbarState> = viewModel.toolbarStateFlow.asStateFlow()
    // The delegated state recomposes this toolbar whenever the flow emits a new ToolbarState.
    val state by stateFlow.collectAsState()

    // Any ordinal other than 0, 1 or 2 throws NoWhenBranchMatchedException.
    when (BiometricStatusMapper.ordinalOf(Brand.Companion)) {
        0 -> {
            val title = AppSettings.toolbarTitle()
            val currency = state.activeCurrency
            val balance = state.playableBalanceState
            val wallets = state.walletBalances
            val showDot = state.showNotificationDot

            renderBalanceScreen(
                currency,
                title,
                balance,
                wallets,
                showDot,
                viewModel::onToolbarAction
            )
        }

        1 -> {
            val title = AppSettings.toolbarTitle()
            val balance = state.playableBalanceState
            val showDot = state.showNotificationDot

            // The compact layout leaves out the active currency and wallet balances.
            renderCompactBalanceScreen(
                balance,
                title,
                showDot,
                viewModel::onToolbarAction
            )
        }

        2 -> {
            val title = AppSettings.toolbarTitle()
            val balance = state.playableBalanceState
            val userName = state.userName
            val showDot = state.showNotificationDot

            // This layout passes null as its first argument and adds the user name.
            CurrencyComponents.CurrencyPicker(
                null,
                title,
                balance,
                userName,
                showDot,
                viewModel::onToolbarAction
            )
        }

        else -> throw NoWhenBranchMatchedException()
    }
}
}
