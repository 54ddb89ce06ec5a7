/*
 * Carries a login, password, optional pin and optional player id across Android Parcel boundaries
 * with a hand-written layout. writeToParcel and createFromParcel must agree on order: login,
 * password, pin, then an int presence flag that is followed by the long only when it is 1.
 */
package com.pelvevan.domain.models.auth

import android.os.Parcel
import android.os.Parcelable

data class LoginData(
    val login: String,
    val password: String,
    val pin: String? = null,
    val playerId: Long? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoginData> = object : Parcelable.Creator<LoginData> {
            override fun createFromParcel(parcel: Parcel): LoginData {
                return LoginData(
                    login = parcel.readString()!!,
                    password = parcel.readString()!!,
                    pin = parcel.readString(),
                    playerId = if (parcel.readInt() == 0) null else parcel.readLong()
                )
            }

            override fun newArray(size: Int): Array<LoginData?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(login)
        dest.writeString(password)
        dest.writeString(pin)
        // A null playerId is written as a lone 0. A value such as 42 is written as 1 then 42. On
        // reading, a 0 skips the long entirely.
        playerId.let { current ->
            if (current == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeLong(current)
            }
        }
    }
}
