/*
 * Holds optional employer address and phone fields and parcels them by hand: strings go through
 * writeString, which round-trips null, while the two Int ids use a presence flag; the nested
 * creator must read every item in exactly the order writeToParcel writes it.
 */
package com.pelvevan.domain.models.auth

import android.os.Parcel
import android.os.Parcelable

class EmployerInfoFields(
    val name: String?,
    val streetAddress: String?,
    val city: String?,
    val provinceId: Int?,
    val countryId: Int?,
    val postalCode: String?,
    val businessPhoneNumber: String?,
    val businessPhoneExtension: String?
): Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(streetAddress)
        dest.writeString(city)
        // Each nullable id is written as a 0/1 flag, followed by the value only when present; for
        // example, provinceId 7 and countryId null give 1, 7, 0.
        if (provinceId == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(provinceId)
        }
        if (countryId == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(countryId)
        }
        dest.writeString(postalCode)
        dest.writeString(businessPhoneNumber)
        dest.writeString(businessPhoneExtension)
    }

    class EmployerInfoFieldsCreator: Parcelable.Creator<EmployerInfoFields> {
        override fun createFromParcel(parcel: Parcel): EmployerInfoFields {
            // Reads mirror writeToParcel item for item; for each id the flag is read first and the
            // value only when it is nonzero, written with opposite comparisons but the same
            // effect.
            return EmployerInfoFields(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),

                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() != 0) parcel.readInt() else null,

                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<EmployerInfoFields?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = EmployerInfoFieldsCreator()
    }
}
