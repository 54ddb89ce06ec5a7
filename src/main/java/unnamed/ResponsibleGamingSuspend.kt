package unnamed

import com.pelvevan.app.screens.auth.responsiblegaming.ResponsibleGamingViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** [completion] is the compiled block's continuation, which a new block is given as null. */
internal class ResponsibleGamingSuspend(
    private val viewModel: ResponsibleGamingViewModel,
    completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Sends a true flag to the analytics tracker.
        viewModel.analyticsTracker.send(true)
    }
}
