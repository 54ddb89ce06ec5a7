/*
 * A sealed, parcelable choice between two code modes, each a stateless singleton object.
 */
package com.pelvevan.app.screens.auth.multiselect.login

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class CodeMode : Parcelable {

    @Parcelize
    object DefaultMode : CodeMode()

    @Parcelize
    object AlternateMode : CodeMode()
}
