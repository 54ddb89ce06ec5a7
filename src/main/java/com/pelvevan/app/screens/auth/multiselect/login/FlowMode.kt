package com.pelvevan.app.screens.auth.multiselect.login

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
sealed class FlowMode : Parcelable {

    @Parcelize
    data object Login : FlowMode()

    @Parcelize
    data object Registration : FlowMode()

    @Parcelize
    data object Verification : FlowMode()

    @Parcelize
    data object Reverification : FlowMode()

    @Parcelize
    data object SignDocuments : FlowMode()
}
