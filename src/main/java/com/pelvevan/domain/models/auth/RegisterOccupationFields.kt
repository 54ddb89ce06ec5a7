/*
 * Parcels a registrant's occupation category, two optional descriptions and an optional
 * citizenship as four strings in a fixed order. createFromParcel reads them back in the same
 * order, so adding or reordering a field means changing both methods together.
 */
package com.pelvevan.domain.models.auth

import android.os.Parcel
import android.os.Parcelable

class RegisterOccupationFields(
    val occupationCategory: String,
    val occupationDescription: String?,
    val occupationDetailedDescription: String?,
    val citizenship: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RegisterOccupationFields> =
            object : Parcelable.Creator<RegisterOccupationFields> {
                override fun createFromParcel(parcel: Parcel): RegisterOccupationFields {
                    // Only the category is required. Reading it with !! makes a null first slot
                    // throw, while the other three pass null through unchanged.
                    return RegisterOccupationFields(
                        occupationCategory = parcel.readString()!!,
                        occupationDescription = parcel.readString(),
                        occupationDetailedDescription = parcel.readString(),
                        citizenship = parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<RegisterOccupationFields?> = arrayOfNulls(size)
            }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(occupationCategory)
        dest.writeString(occupationDescription)
        dest.writeString(occupationDetailedDescription)
        dest.writeString(citizenship)
    }
}
