package com.pelvevan.app.screens.pin

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * These are parcelable, so the state can travel as a navigation argument.
 */
sealed class PinViewState : Parcelable {

    @Parcelize
    data object EnterState : PinViewState()

    @Parcelize
    data object CreateState : PinViewState()

    @Parcelize
    data object ConfirmState : PinViewState()

    @Parcelize
    data object ChangeState : PinViewState()

    /**
     * EnableBiometricsState is one of the states this screen can be opened with.
     */
    @Parcelize
    data object EnableBiometricsState : PinViewState()
}
