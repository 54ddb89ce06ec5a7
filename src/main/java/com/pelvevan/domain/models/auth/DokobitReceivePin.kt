/*
 * Carries two required strings and three optional values, flattened into a Parcel in declaration
 * order and rebuilt by the nested creator reading the same sequence.
 */
package com.pelvevan.domain.models.auth

import android.os.Parcel
import android.os.Parcelable

data class DokobitReceivePin(
    val method: String,
    val personalCode: String? = null,
    val type: String,
    val phone: String? = null,
    val registrationId: Int? = null
): Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(method)
        dest.writeString(personalCode)
        dest.writeString(type)
        dest.writeString(phone)
        // A nullable Int has no direct Parcel form, so a 0/1 presence flag comes first; for
        // example, null writes just 0, while 42 writes 1 then 42.
        if (registrationId == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(registrationId)
        }
    }

    class DokobitReceivePinCreator: Parcelable.Creator<DokobitReceivePin> {
        override fun createFromParcel(parcel: Parcel): DokobitReceivePin {
            // Arguments evaluate left to right, so the reads follow the write order; method and
            // type throw if read as null, and the last argument reads the flag, then the value
            // only when the flag is nonzero.
            return DokobitReceivePin(
                parcel.readString()!!,

                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<DokobitReceivePin?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = DokobitReceivePinCreator()
    }
}
