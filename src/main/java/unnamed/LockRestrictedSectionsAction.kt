/*
 * Switches every section whose type is access-restricted to Locked and keeps the others unchanged.
 * It rebuilds the state with false as its second argument.
 */
package unnamed

import com.pelvevan.app.screens.mainmenu.main.accountverification.AccountVerificationStatus
import com.pelvevan.app.screens.mainmenu.main.accountverification.AccountVerificationViewModel
import kotlinx.coroutines.flow.update

suspend fun AccountVerificationViewModel.lockRestrictedSections(throwable: Throwable) {

    // update applies this mapping atomically to the current state.
    mutableState.update { currentState ->
        AccountVerificationState(
            sections = currentState.sections.map { section ->
                if (section.type.isAccessRestricted) {
                    AccountVerificationSection(section.type, AccountVerificationStatus.Locked)
                } else {
                    section
                }
            },
            false
        )
    }

    // The error is posted only after the sections are locked.
    postError(throwable)
}
