/*
 * Describes one payment form field, with optional length bounds and a value pattern, and makes it
 * Parcelable. Nullable strings go through writeString, while nullable ints are framed by a flag.
 */
package com.pelvevan.domain.models.withdrawal

import android.os.Parcel
import android.os.Parcelable

data class PaymentFormData(
    val type: String?,
    val name: String?,
    val minLength: Int? = null,
    val maxLength: Int? = null,
    val valueRegex: String? = null
):Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        dest.writeString(name)
        // Nullable ints are written as a presence flag followed by the value
        if (minLength == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeInt(minLength)
        }
        if (maxLength == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeInt(maxLength)
        }
        dest.writeString(valueRegex)
    }

    class PaymentFormDataCreator: Parcelable.Creator<PaymentFormData>{
        override fun createFromParcel(source: Parcel): PaymentFormData {
            // Kotlin evaluates arguments left to right, so each flag is read before its value. For
            // example, minLength 5 is written as 1 then 5 and read back as 5. A null is written as
            // a lone 0, and the next read moves on to maxLength's flag.
            return PaymentFormData(
                source.readString(),
                source.readString(),
                if (source.readInt() ==0)  null else source.readInt(),
                if (source.readInt() ==0)  null else source.readInt(),
                source.readString()
            )
        }

        override fun newArray(size: Int): Array<PaymentFormData?> {
           return arrayOfNulls(size)
        }
    }
    companion object{
        @JvmField
        val CREATOR = PaymentFormDataCreator()
    }
}
