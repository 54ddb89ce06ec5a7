/*
 * Outcomes shown once: a success, or an error carrying its throwable.
 */
package com.pelvevan.app.screens.mainmenu.main.changephone

sealed interface ChangePhoneEffect {

    data object ShowSuccess : ChangePhoneEffect

    data class ShowError(
        val throwable: Throwable,
    ) : ChangePhoneEffect
}
