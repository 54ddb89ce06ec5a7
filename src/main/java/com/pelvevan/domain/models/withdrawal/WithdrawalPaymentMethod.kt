/*
 * Carries one withdrawal payout option (bank, account, amount limits, optional transfer code name
 * and form entries) and flattens it into an Android Parcel so it can pass between components. The
 * Parcel constructor reads fields in exactly the order writeToParcel writes them. Nested BankId,
 * BankTransferCodeName and PaymentFormData values are handled by their own CREATORs and
 * writeToParcel methods. Each nullable nested value is preceded by a 0/1 int marker, and formData
 * also by its size.
 */
package com.pelvevan.domain.models.withdrawal

import android.os.Parcel
import android.os.Parcelable
import com.pelvevan.domain.models.BankId
import java.math.BigDecimal

data class WithdrawalPaymentMethod(
    val id: String,
    val code: String?,
    val bank: String,
    val bankId: BankId,
    val account: String,
    val name: String,
    val minWithdrawAmount: BigDecimal,
    val maxWithdrawAmount: BigDecimal,
    val iconUrl: String?,
    val subBankCode: String?,
    val bankTransferCodeName: BankTransferCodeName? = null,
    val formData: List<PaymentFormData>? = null
) : Parcelable {
    /**
     * Reads must mirror writeToParcel field by field; any change in order or type shifts every
     * later field. The `!!` calls require id, bank, account and name to have been written
     * non-null, or a NullPointerException is thrown.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        BankId.CREATOR.createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readSerializable() as BigDecimal,
        parcel.readSerializable() as BigDecimal,
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else BankTransferCodeName.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) {
            // A 0 marker restores null, which stays distinct from an empty list: an empty list is
            // written as 1 then size 0.
            null
        } else {
            // Size-prefixed list of form entries
            val size = parcel.readInt()
            // The capacity is taken from the stored size, so the list does not grow while the
            // entries are read.
            val list = ArrayList<PaymentFormData>(size)
            for (i in 0 until size) {
                list.add(PaymentFormData.CREATOR.createFromParcel(parcel))
            }
            list
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(code)
        parcel.writeString(bank)
        bankId.writeToParcel(parcel, flags)
        parcel.writeString(account)
        parcel.writeString(name)
        // The amounts go through Java serialization, so the constructor casts readSerializable
        // back to BigDecimal, and each value's scale comes back with it.
        parcel.writeSerializable(minWithdrawAmount)
        parcel.writeSerializable(maxWithdrawAmount)
        parcel.writeString(iconUrl)
        parcel.writeString(subBankCode)
        // This marker tells the constructor whether a BankTransferCodeName follows in the Parcel.
        if (bankTransferCodeName == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            bankTransferCodeName.writeToParcel(parcel, flags)
        }
        if (formData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // For example, two entries are written as 1, 2, then each entry, while null is written
            // only as 0.
            parcel.writeInt(formData.size)
            for (data in formData) {
                data.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WithdrawalPaymentMethod> = object : Parcelable.Creator<WithdrawalPaymentMethod> {
            override fun createFromParcel(parcel: Parcel): WithdrawalPaymentMethod {
                return WithdrawalPaymentMethod(parcel)
            }
            override fun newArray(size: Int): Array<WithdrawalPaymentMethod?> {
                return arrayOfNulls<WithdrawalPaymentMethod>(size)
            }
        }
    }
}
