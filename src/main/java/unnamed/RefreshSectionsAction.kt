/*
 * Loads the sections through the view model's repository, then replaces its state with them and
 * loading false. The continuation and scope arguments are not read.
 */
package unnamed

import com.pelvevan.app.screens.mainmenu.main.accountverification.AccountVerificationViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** AccountVerificationViewModel's refresh: loads the sections and shows them, loading done. */
class RefreshSectionsAction(
    private val viewModel: AccountVerificationViewModel,
    continuation: Continuation<RefreshSectionsAction>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A throw here skips the state update.
        val sections = viewModel.repository.provideSerializable()
        viewModel.mutableState.value = AccountVerificationState(sections, false)
    }
}
