/*
 * Lists a Splash case and a family of events as a parcelable sealed hierarchy whose Parcel code
 * kotlinx.parcelize generates. Some events carry optional LoginData and a biometrics flag.
 */
package com.pelvevan.domain.models.auth

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class TermsMode : Parcelable {

    @Parcelize
    data object Splash : TermsMode()

    @Parcelize
    sealed class TermsModeEvent : TermsMode() {

        @Parcelize
        data object LoginFlow : TermsModeEvent()

        @Parcelize
        data object Close : TermsModeEvent()

        /**
         * The generated code writes the data field through LoginData's own writeToParcel and
         * CREATOR, so that hand-written layout governs these bytes.
         */
        @Parcelize
        data class KycError(
            val isMajor: Boolean,
            val data: LoginData?,
            val isBiometrics: Boolean
        ) : TermsModeEvent()

        @Parcelize
        data class ResponsibleGaming(
            val data: LoginData?,
            val isBiometrics: Boolean
        ) : TermsModeEvent()

        @Parcelize
        data class SuggestBiometric(
            val data: LoginData?
        ) : TermsModeEvent()
    }
}
