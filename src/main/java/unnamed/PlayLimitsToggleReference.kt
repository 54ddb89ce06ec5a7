/*
 * Holds a view model so that a Boolean toggle can be passed where a suspending single-argument
 * function is expected.
 */
package unnamed

import com.pelvevan.app.screens.mainmenu.main.responsiblegaming.playLimits.PlayLimitsViewModel

/** Forwards a toggle to [PlayLimitsViewModel.setPlayLimitsEnabled]. */
class PlayLimitsToggleReference(val viewModel: PlayLimitsViewModel) :
    suspend (Boolean) -> Unit {
    override suspend fun invoke(enable: Boolean) {
        viewModel.setPlayLimitsEnabled(enable)
    }
}
