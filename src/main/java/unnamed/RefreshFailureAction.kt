package unnamed

import com.pelvevan.app.screens.mainmenu.main.accountverification.AccountVerificationViewModel

/** AccountVerificationViewModel's failed refresh: the sections stay as they were, loading ends, the error shows. */
class RefreshFailureAction(
    private val viewModel: AccountVerificationViewModel,
    unused: Any?,
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        val current = viewModel.mutableState.value
        viewModel.mutableState.value = AccountVerificationState(current.sections, false)
        viewModel.postError(error)
    }
}
