/*
 * Holds one withdrawal request (amount, id, account, bank, status flags and an optional redirect
 * URL) and flattens it into an Android Parcel. The Parcel constructor must read fields in the same
 * order that writeToParcel writes them.
 */
package com.pelvevan.domain.models.withdrawal

import android.os.Parcel
import android.os.Parcelable

data class WithdrawalRequest(
    val amount: String,
    val id: Long,
    val bankAccount: String,
    val used: Boolean,
    val isCancelRequested: Boolean,
    val bank: String,
    val redirectUrl: String?
) : Parcelable {
    /**
     * The booleans come back from ints, and any nonzero value reads as true. The `!!` calls
     * require amount, bankAccount and bank to have been written non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(amount)
        parcel.writeLong(id)
        parcel.writeString(bankAccount)
        // The value is stored as 1 or 0 to match the readInt() != 0 check in the constructor.
        parcel.writeInt(if (used) 1 else 0)
        parcel.writeInt(if (isCancelRequested) 1 else 0)
        parcel.writeString(bank)
        // redirectUrl may be null, and readString returns it as null in the constructor.
        parcel.writeString(redirectUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * Exposed as a static field so that Android can find the creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<WithdrawalRequest> = object : Parcelable.Creator<WithdrawalRequest> {
            override fun createFromParcel(parcel: Parcel): WithdrawalRequest {
                return WithdrawalRequest(parcel)
            }
            override fun newArray(size: Int): Array<WithdrawalRequest?> {
                return arrayOfNulls<WithdrawalRequest>(size)
            }
        }
    }
}
