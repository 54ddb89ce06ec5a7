/*
 * One-off navigation events from the verification view model: open a section, optionally at a link
 * anchor, open the additional information review, or close.
 */
package com.pelvevan.app.screens.mainmenu.main.accountverification

sealed interface AccountVerificationEffect {
    data class OpenSection(
        val type: AccountVerificationSectionType,
        val anchor: String?,
    ) : AccountVerificationEffect {
        // The link is left out of the text form.
        override fun toString(): String = "OpenSection(type=$type)"
    }

    data object OpenAdditionalInformationReview : AccountVerificationEffect
    data object Close : AccountVerificationEffect
}
