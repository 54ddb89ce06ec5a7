/*
 * Declares the one-off outcomes the withdrawal view model reports to its screen: error, success,
 * detail-panel, cancel-confirmation, additional-info, loading, status and created events;
 * WithdrawalStartHandler emits ShowErrorView when confirmation fails and ShowWithdrawalSuccessView
 * after it succeeds.
 */
package com.pelvevan.app.screens.mainmenu.main.withdrawal

import androidx.annotation.StringRes
import com.pelvevan.app.R
import unnamed.WithdrawalInfo
import unnamed.WithdrawalResponse

sealed interface WithdrawalEffect {
    data class ShowErrorView(val throwable: Throwable) : WithdrawalEffect
    data class ShowWithdrawalErrorView(val throwable: Throwable?) : WithdrawalEffect
    data class ShowDetailWithdrawalInfo(val info: WithdrawalInfo) : WithdrawalEffect
    data object HideDetailWithdrawalInfo : WithdrawalEffect
    /**
     * The defaults give the pending-review title and text, which is what WithdrawalStartHandler
     * shows by passing no arguments.
     */
    data class ShowWithdrawalSuccessView(
        @StringRes val titleId: Int = R.string.transaction_pending,
        @StringRes val descriptionId: Int = R.string.your_pending_transaction_review,
    ) : WithdrawalEffect
    data class ShowWithdrawalCancelConfirmation(val id: Long) : WithdrawalEffect
    data class ShowAdditionalInfo(
        val description: String? = null,
        @StringRes val descriptionId: Int? = null,
    ) : WithdrawalEffect
    /** The bank's page of request [id] is loading. */
    data class StartLoading(val id: Long) : WithdrawalEffect
    /** The outcome screen: 1 the bank's page could not be had, 3 the withdrawal was sent. */
    data class ShowStatus(val status: Int) : WithdrawalEffect
    data class WithdrawalCreated(val response: WithdrawalResponse) : WithdrawalEffect
}
