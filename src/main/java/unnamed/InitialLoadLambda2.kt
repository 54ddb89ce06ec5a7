package unnamed

import com.pelvevan.app.screens.auth.responsiblegaming.ResponsibleGamingViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Runs each time the responsible-gaming notice is in front again: the notice stands unconfirmed
 * until the player goes on from it (ResponsibleGamingSuspend sends true). [completion] is the
 * compiled block's continuation, which a new block is given as null.
 */
internal class InitialLoadLambda2(
    private val viewModel: ResponsibleGamingViewModel,
    completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.analyticsTracker.send(false)
    }
}
