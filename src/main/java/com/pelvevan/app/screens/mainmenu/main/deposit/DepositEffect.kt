/*
 * Models one-off outcomes of the deposit flow as a sealed interface; show and hide pairs exist for
 * payment info and the QR redirect, and the error variant falls back to default string resources.
 */
package com.pelvevan.app.screens.mainmenu.main.deposit

import androidx.annotation.StringRes
import com.pelvevan.app.R
import com.pelvevan.app.screens.mainmenu.main.deposit.DepositMethod
import unnamed.RedirectParams

sealed interface DepositEffect {
    data object ShowDepositSuccess : DepositEffect
    /**
     * Calling ShowDepositError() with no arguments gives the two default messages and a null
     * error; equality also compares error.
     */
    data class ShowDepositError(
        @StringRes
        val titleId: Int = R.string.wallet_deposit_deposit_transaction_failed,
        @StringRes
        val subtitleId: Int = R.string.wallet_deposit_fail_title,
        val error: Throwable? = null
    ) : DepositEffect
    data object ShowDepositStatusUnknown : DepositEffect
    data class ShowDepositInProgress(val cancelable: Boolean = true) : DepositEffect
    data object ShowDisabledCreditCard : DepositEffect
    data class ShowPaymentInfo(val payment: DepositMethod?) : DepositEffect
    data object HidePaymentInfo : DepositEffect
    data object ShowUnverified : DepositEffect
    data class ShowQRRedirect(val redirectParams: RedirectParams, val title: String, val descriptionStringId: String) : DepositEffect
    data object HideQRRedirect : DepositEffect
}
