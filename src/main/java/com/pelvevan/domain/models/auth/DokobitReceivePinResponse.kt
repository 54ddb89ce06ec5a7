/*
 * Pairs a required pin string with an optional token and parcels both in order; the nested creator
 * reads them back in that same order.
 */
package com.pelvevan.domain.models.auth

import android.os.Parcel
import android.os.Parcelable

data class DokobitReceivePinResponse(
    val pin: String,
    val token: String?
): Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(pin)
        dest.writeString(token)
    }

    class DokobitReceivePinResponseCreator: Parcelable.Creator<DokobitReceivePinResponse> {
        override fun createFromParcel(parcel: Parcel): DokobitReceivePinResponse {
            // The pin is asserted non-null and throws on a null read, while a null token
            // round-trips as null.
            return DokobitReceivePinResponse(
                parcel.readString()!!,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DokobitReceivePinResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = DokobitReceivePinResponseCreator()
    }
}
