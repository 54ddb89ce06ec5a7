/*
 * User intents that the verify screen sends to VerifyViewModel.handleAction.
 */
package com.pelvevan.app.screens.auth.verify

sealed interface VerifyAction {
    data object OpenSmartID: VerifyAction
    data object OpenAutomatedVerification: VerifyAction
    data object OpenMsignature: VerifyAction
    data object Close: VerifyAction
}
