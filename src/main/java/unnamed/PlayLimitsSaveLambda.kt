/*
 * Suspending action: it first sends BlockReason.PlayLimits to popoverState, then calls the view
 * model saver's save.
 */
package unnamed

import com.pelvevan.app.screens.mainmenu.main.responsiblegaming.playLimits.PlayLimitsViewModel

class PlayLimitsSaveLambda(private val playLimits: PlayLimitsViewModel) {

    suspend operator fun invoke() {
        playLimits.popoverState.send(BlockReason.PlayLimits)
        playLimits.saver.save()
    }
}
