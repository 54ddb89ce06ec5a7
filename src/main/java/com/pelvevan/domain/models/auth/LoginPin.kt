/*
 * Parcels a login paired with a pin as two strings, written and read back in that same order.
 */
package com.pelvevan.domain.models.auth

import android.os.Parcel
import android.os.Parcelable

data class LoginPin(
    val login: String,
    val pin: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoginPin> = object : Parcelable.Creator<LoginPin> {
            // Both strings are read with !!, so a parcel holding null in either slot throws here.
            override fun createFromParcel(parcel: Parcel): LoginPin {
                return LoginPin(
                    login = parcel.readString()!!,
                    pin = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<LoginPin?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(login)
        dest.writeString(pin)
    }
}
