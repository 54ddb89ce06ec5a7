package unnamed

import com.pelvevan.app.screens.mainmenu.main.accountverification.AccountVerificationSectionType

/**
 * Calls resolveStatus for the given section type.
 */
internal suspend fun continueResolveStatus(owner: AccountVerificationStatusProvider, type: AccountVerificationSectionType): Any? {
    return owner.resolveStatus(type)
}
