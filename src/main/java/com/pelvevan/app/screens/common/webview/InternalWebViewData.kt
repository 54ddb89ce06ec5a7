/*
 * Holds the settings for an in-app web view screen as a Parcelable. writeToParcel and
 * createFromParcel must keep the same field order: url, an optional title, then four booleans
 * stored as ints.
 */
package com.pelvevan.app.screens.common.webview

import android.os.Parcel
import android.os.Parcelable

data class InternalWebViewData(
        val url: String,
        val title: Int? = null,
        val showBackground: Boolean = false,
        val handleRedirects: Boolean = true,
        val handleBackButton: Boolean = false,
        val isBase64Html: Boolean = false
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        // A null title writes only the 0 flag. A title of 5 writes 1, then 5, so the reader checks
        // the flag before reading a value.
        if (title == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(title)
        }
        // Each boolean is written as 1 or 0, and the reader treats any nonzero value as true.
        parcel.writeInt(if (showBackground) 1 else 0)
        parcel.writeInt(if (handleRedirects) 1 else 0)
        parcel.writeInt(if (handleBackButton) 1 else 0)
        parcel.writeInt(if (isBase64Html) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<InternalWebViewData> {
        override fun createFromParcel(parcel: Parcel): InternalWebViewData = InternalWebViewData(
                parcel.readString()!!,
                // A leading flag tells whether a title follows.
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0)

        override fun newArray(size: Int): Array<InternalWebViewData?> = arrayOfNulls(size)
    }
}
