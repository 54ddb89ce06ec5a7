/*
 * Holds one required job category and three optional text fields, parceled as four strings in
 * declaration order and rebuilt by the nested creator in the same order.
 */
package com.pelvevan.domain.models.auth

import android.os.Parcel
import android.os.Parcelable

class JobInfoFields(
    val jobCategory: String,
    val jobDescription: String?,
    val jobDetailedDescription: String?,
    val citizenship: String?
): Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(jobCategory)
        dest.writeString(jobDescription)
        dest.writeString(jobDetailedDescription)
        dest.writeString(citizenship)
    }

    class JobInfoFieldsCreator: Parcelable.Creator<JobInfoFields> {
        override fun createFromParcel(parcel: Parcel): JobInfoFields {
            // Only jobCategory is asserted non-null, so a null category read from the parcel
            // throws, while the other three may come back null.
            return JobInfoFields(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<JobInfoFields?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = JobInfoFieldsCreator()
    }
}
