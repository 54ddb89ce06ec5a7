/*
 * Wraps a single status string so it can be sent through a Parcel; writeToParcel writes it and the
 * nested creator reads it back.
 */
package com.pelvevan.domain.models.auth

import android.os.Parcel
import android.os.Parcelable

data class DokobitReceivePinStatusResponse(val status: String): Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(status)
    }

    class DokobitReceivePinStatusResponseCreator: Parcelable.Creator<DokobitReceivePinStatusResponse> {
        override fun createFromParcel(parcel: Parcel): DokobitReceivePinStatusResponse {
            // Throws if the parcel held a null string, so status must be non-null when written.
            return DokobitReceivePinStatusResponse(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<DokobitReceivePinStatusResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = DokobitReceivePinStatusResponseCreator()
    }
}
