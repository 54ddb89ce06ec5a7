/*
 * Holds on/off choices keyed by transaction type id, empty by default, and Parcelize generates its
 * parcel code.
 */
package com.pelvevan.domain.models.transactions

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TransactionHistoryFilters(
    val transactionTypeIds: Map<Int, Boolean> = mapOf(),
) : Parcelable
