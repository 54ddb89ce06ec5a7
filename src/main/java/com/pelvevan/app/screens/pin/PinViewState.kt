package com.pelvevan.app.screens.pin

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * These are parcelable, so the state can travel as a navigation argument.
 */
sealed class PinViewState : Parcelable {

    @Parcelize
    data object Enter : PinViewState()

    @Parcelize
    data object Create : PinViewState()

    @Parcelize
    data object Confirm : PinViewState()

    @Parcelize
    data object Change : PinViewState()

    /**
     * EnableBiometrics is one of the states this screen can be opened with.
     */
    @Parcelize
    data object EnableBiometrics : PinViewState()
}
