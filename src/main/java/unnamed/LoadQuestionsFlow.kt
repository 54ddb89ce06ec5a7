package unnamed

import com.pelvevan.app.screens.mainmenu.main.help.HelpViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** HelpViewModel's loading block: lists the help options anew each time the sign-in state changes. */
class LoadQuestionsFlow(
    private val viewModel: HelpViewModel,
    continuation: Continuation<LoadQuestionsFlow>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.dependencies.session.observeAuthState().collect { viewModel.collectHelpOptions(it) }
    }
}
