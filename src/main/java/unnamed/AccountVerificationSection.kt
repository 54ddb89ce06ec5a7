/*
 * Pairs one account verification section type with its status as a plain immutable value.
 */
package unnamed

import com.pelvevan.app.screens.mainmenu.main.accountverification.AccountVerificationSectionType
import com.pelvevan.app.screens.mainmenu.main.accountverification.AccountVerificationStatus

data class AccountVerificationSection(
    val type: AccountVerificationSectionType,
    val status: AccountVerificationStatus
)
