/*
 * Kotlin intents that the verification view model handles: pick a section, refresh, or close.
 */
package com.pelvevan.app.screens.mainmenu.main.accountverification

sealed interface AccountVerificationAction {
    data class SectionSelected(val type: AccountVerificationSectionType) : AccountVerificationAction
    data object Refresh : AccountVerificationAction
    data object Close : AccountVerificationAction
}
