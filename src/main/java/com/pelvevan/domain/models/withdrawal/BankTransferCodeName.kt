/*
 * Pairs a numeric code with a name and makes the pair Parcelable, writing the int and then the
 * string and reading them back in that same order.
 */
package com.pelvevan.domain.models.withdrawal

import android.os.Parcel
import android.os.Parcelable

data class BankTransferCodeName(val code:Int, val name:String):Parcelable{
    override fun describeContents(): Int {
       return 0
    }
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(code)
        dest.writeString(name)
    }
    class BankTransferCodeNameCreator: Parcelable.Creator<BankTransferCodeName>{
        override fun createFromParcel(source: Parcel): BankTransferCodeName {
            // readString()!! throws if the name comes back null, so the name must be written
            // non-null, which its non-null type ensures.
            return BankTransferCodeName(source.readInt(),source.readString()!!)
        }
        override fun newArray(size: Int): Array<BankTransferCodeName?> {
            return arrayOfNulls(size)
        }
    }
    companion object{
        @JvmField
        val CREATOR = BankTransferCodeNameCreator()
    }
}
