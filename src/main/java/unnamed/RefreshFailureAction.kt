package unnamed

import com.pelvevan.app.screens.mainmenu.main.accountverification.AccountVerificationState
import com.pelvevan.app.screens.mainmenu.main.accountverification.AccountVerificationViewModel
import kotlin.coroutines.Continuation

/** A failed refresh of the account verification sections: loading ends, the sections stay, the error is shown. */
class RefreshFailureAction(
    private val owner: AccountVerificationViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        owner.mutableState.value = AccountVerificationState(owner.mutableState.value.sections, false)
        owner.showErrorDialog(error)
    }
}
