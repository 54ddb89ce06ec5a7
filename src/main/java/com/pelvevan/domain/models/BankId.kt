/*
 * Wraps a Long identifier in an inline value class that travels through a Parcel as a single long,
 * written by writeToParcel and rebuilt by the nested creator.
 */
package com.pelvevan.domain.models

import android.os.Parcel
import android.os.Parcelable

@JvmInline
value class BankId(val value: Long): Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(value)
    }

    class BankIdCreator: Parcelable.Creator<BankId> {
        override fun createFromParcel(parcel: Parcel): BankId {
            return BankId(parcel.readLong())
        }

        override fun newArray(size: Int): Array<BankId?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = BankIdCreator()
    }
}
