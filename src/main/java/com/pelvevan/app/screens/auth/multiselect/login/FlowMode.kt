/*
 * Defines the parcelable set of flow modes that screens pass as navigation arguments to tell
 * login, registration, verification, reverification and document-signing flows apart.
 */
package com.pelvevan.app.screens.auth.multiselect.login

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
sealed class FlowMode : Parcelable {

    @Parcelize
    data object LoginFlowMode : FlowMode()

    @Parcelize
    data object RegistrationFlowMode : FlowMode()

    @Parcelize
    data object VerificationFlowMode : FlowMode()

    @Parcelize
    data object ReverificationFlowMode : FlowMode()

    @Parcelize
    data object SignDocumentsFlowMode : FlowMode()
}
