/*
 * Wraps a deposit request's string id in an inline value class so it can travel in a Parcel as
 * that single string.
 */
package com.pelvevan.domain.models.deposit

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmInline

@JvmInline
value class DepositRequestId(val value: String) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(value)
    }

    companion object CREATOR : Parcelable.Creator<DepositRequestId> {
        override fun createFromParcel(parcel: Parcel): DepositRequestId {
            // The !! throws if the parcel holds null instead of a string.
            return DepositRequestId(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<DepositRequestId?> {
            return arrayOfNulls(size)
        }
    }
}
