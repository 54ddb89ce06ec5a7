/*
 * Carries one photo's links and the contributor's name, image and profile links as a Parcelable,
 * so it can travel inside Bundles or Intents. Parcel strings are read back by position, so
 * writeToParcel and CREATOR must list the fields in the same order, and a field added to one must
 * be added to the other at the same place.
 */
package com.google.android.libraries.places.widget.model

import android.os.Parcel
import android.os.Parcelable

data class PhotoPageData(
    val photoUri: String,
    val photoThumbnailUri: String?,
    val reportPhotoUri: String?,
    val userDisplayName: String?,
    val userImageUri: String?,
    val userProfileUri: String?
) : Parcelable {

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int = 0

    /**
     * Every field is written with writeString, which also accepts the null values of the optional
     * fields; only photoUri is always non-null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(photoUri)
        dest.writeString(photoThumbnailUri)
        dest.writeString(reportPhotoUri)
        dest.writeString(userDisplayName)
        dest.writeString(userImageUri)
        dest.writeString(userProfileUri)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PhotoPageData> = object : Parcelable.Creator<PhotoPageData> {
            // Reads the fields back in the order writeToParcel wrote them.
            override fun createFromParcel(source: Parcel) = PhotoPageData(
                source.readString()!!,
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
            )

            override fun newArray(size: Int) = arrayOfNulls<PhotoPageData>(size)
        }
    }
}
