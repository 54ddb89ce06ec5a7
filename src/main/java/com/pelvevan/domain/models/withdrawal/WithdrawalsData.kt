/*
 * Holds the withdrawal payment methods, split into accounts and banks, with nullable requests, a
 * credit-card warning flag and an optional selected method id, as a Parcelable value.
 */
package com.pelvevan.domain.models.withdrawal

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class WithdrawalsData(
    val accounts: List<WithdrawalPaymentMethod>,
    val banks: List<WithdrawalPaymentMethod>,
    val requests: List<WithdrawalRequest>?,
    val showCreditCardWarning: Boolean = false,
    val selectedPaymentMethodId: Long? = null,
) : Parcelable
