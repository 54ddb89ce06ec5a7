/*
 * Parcelable carrier for the verification URL and registration id that the web view screen
 * receives as input.
 */
package com.pelvevan.app.screens.auth.verify.webview

import android.os.Parcel
import android.os.Parcelable

class VerificationWebViewData(
    val url: String,
    val registrationId: Int
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeInt(registrationId)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<VerificationWebViewData> {
            override fun createFromParcel(parcel: Parcel): VerificationWebViewData {
                // Fields are read in the order writeToParcel wrote them, the string first and then
                // the int; the url is asserted non-null.
                return VerificationWebViewData(parcel.readString()!!, parcel.readInt())
            }

            override fun newArray(size: Int): Array<VerificationWebViewData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
