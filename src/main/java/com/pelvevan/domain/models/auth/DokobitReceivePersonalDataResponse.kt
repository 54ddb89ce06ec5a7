/*
 * Holds five required string fields and makes them Parcelable by hand: writeToParcel writes them
 * in declaration order and the nested creator reads them back in that same order, so both lists
 * must change together.
 */
package com.pelvevan.domain.models.auth

import android.os.Parcel
import android.os.Parcelable

data class DokobitReceivePersonalDataResponse(
    val personalCode: String,
    val firstName: String,
    val lastName: String,
    val dateOfBirth: String,
    val gender: String
): Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(personalCode)
        dest.writeString(firstName)
        dest.writeString(lastName)
        dest.writeString(dateOfBirth)
        dest.writeString(gender)
    }

    class DokobitReceivePersonalDataResponseCreator: Parcelable.Creator<DokobitReceivePersonalDataResponse> {
        override fun createFromParcel(parcel: Parcel): DokobitReceivePersonalDataResponse {
            // Each non-null assertion throws if the parcel held a null string, so every field must
            // be non-null when written; arguments evaluate left to right, matching the write
            // order.
            return DokobitReceivePersonalDataResponse(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<DokobitReceivePersonalDataResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = DokobitReceivePersonalDataResponseCreator()
    }
}
