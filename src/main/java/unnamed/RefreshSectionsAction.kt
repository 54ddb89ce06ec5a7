package unnamed

import com.pelvevan.app.screens.mainmenu.main.accountverification.AccountVerificationState
import com.pelvevan.app.screens.mainmenu.main.accountverification.AccountVerificationViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Loads the account verification sections and shows them, loading done. */
class RefreshSectionsAction(
    private val owner: AccountVerificationViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val sections = owner.repository.provideSerializable()
        owner.mutableState.value = AccountVerificationState(sections, false)
    }
}
