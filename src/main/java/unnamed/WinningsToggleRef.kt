package unnamed

import com.pelvevan.app.screens.lobby.w2g.winnings.WinningsViewModel

// Adapts the view model's toggle handler to a suspending callback.
internal fun winningsToggleRef(viewModel: WinningsViewModel): suspend (Boolean) -> Unit = viewModel::onToggle
