/*
 * Models where a deposit page gets its content: a URL to load, raw HTML, or the return parameters
 * of a deposit in progress. Each subtype is Parcelable on its own and writes only its own fields,
 * with no marker of which subtype it is. A parcel must therefore be read back with the CREATOR of
 * the subtype that wrote it.
 */
package com.pelvevan.domain.models.deposit

import android.os.Parcel
import android.os.Parcelable

sealed class DepositSource() : Parcelable {
    data class Url(val url: String) : DepositSource() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(url)
        }

        companion object CREATOR : Parcelable.Creator<Url> {
            override fun createFromParcel(parcel: Parcel): Url {
                // The !! in Url and Html throws if a null string is read.
                return Url(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<Url?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class Html(val html: String) : DepositSource() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(html)
        }

        companion object CREATOR : Parcelable.Creator<Html> {
            override fun createFromParcel(parcel: Parcel): Html {
                return Html(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<Html?> {
                return arrayOfNulls(size)
            }
        }
    }

    /** The cashier's return parameters of a deposit under way: the page goes on to its status. */
    data class InProgress(val parameters: Map<String, String>) : DepositSource() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The layout is the entry count, then key and value strings in turn: {a=1, b=2} writes
            // 2, a, 1, b, 2, and an empty map writes just 0.
            parcel.writeInt(parameters.size)
            parameters.forEach { (key, value) -> parcel.writeString(key); parcel.writeString(value) }
        }

        companion object CREATOR : Parcelable.Creator<InProgress> {
            override fun createFromParcel(parcel: Parcel): InProgress {
                // The count is read once to build the range, then each key and value is read in
                // write order; associate keeps the written key order.
                return InProgress((0 until parcel.readInt()).associate { parcel.readString()!! to parcel.readString()!! })
            }

            override fun newArray(size: Int): Array<InProgress?> {
                return arrayOfNulls(size)
            }
        }
    }
}
