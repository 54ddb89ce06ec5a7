package com.pelvevan.app.screens.mainmenu.main.accountverification

import unnamed.AccountVerificationSection

/** The account verification screen's sections and whether they are being loaded. */
data class AccountVerificationState(
    val sections: List<AccountVerificationSection> = emptyList(),
    val loading: Boolean = false,
) {
    /** Whether the section of [type] is there and completed. */
    fun hasSection(type: AccountVerificationSectionType): Boolean =
        sections.any { it.type == type && it.status == AccountVerificationStatus.Completed }
}
