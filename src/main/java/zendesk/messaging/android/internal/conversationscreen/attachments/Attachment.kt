/*
 * Carries a picked attachment's name, uri, MIME type and byte size as a Parcelable. The parcel
 * constructor must read the fields in the same order that writeToParcel writes them.
 */
package zendesk.messaging.android.internal.conversationscreen.attachments

import android.os.Parcel
import android.os.Parcelable

internal data class Attachment(
    val name: String,
    val uri: String,
    val mimeType: String,
    val size: Long
) : Parcelable {

    /**
     * Reads in write order: three strings, then the size. The !! throws if a string comes back
     * null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readLong()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(uri)
        parcel.writeString(mimeType)
        parcel.writeLong(size)
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up the static CREATOR to rebuild instances and arrays from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<Attachment> {
        override fun createFromParcel(parcel: Parcel): Attachment {
            return Attachment(parcel)
        }

        override fun newArray(size: Int): Array<Attachment?> {
            return arrayOfNulls(size)
        }
    }
}
