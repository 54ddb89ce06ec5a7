/*
 * Describes one deposit option, with its limits, icon, form fields and flags, and carries it
 * between Android components as a Parcelable. writeToParcel writes the fields in a fixed order and
 * the CREATOR reads them back in that same order, so the two must change together. Nested BankId
 * and PaymentFormData values are written by their own writeToParcel and read by their own
 * CREATORs.
 */
package com.pelvevan.domain.models.deposit

import android.os.Parcel
import android.os.Parcelable
import com.pelvevan.domain.models.BankId
import com.pelvevan.domain.models.withdrawal.PaymentFormData
import java.math.BigDecimal
import ui.PaymentMethod

data class DepositPaymentMethod(
    val id: Long,
    val bankId: BankId,
    val iconUrl: String?,
    val name: String,
    val code: String,
    val minDeposit: BigDecimal,
    val maxDeposit: BigDecimal?,
    val transferTime: String?,
    val offlineDeposits: Boolean?,
    val isInfoModal: Boolean,
    val formData: List<PaymentFormData>?,
    val phoneNumber: String? = null,
) : Parcelable, PaymentMethod {
    override fun name() = name

    override fun imageUrl() = iconUrl

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        // BankId is written inline with no presence flag, so the reader calls BankId.CREATOR at
        // this same position.
        bankId.writeToParcel(parcel, flags)
        parcel.writeString(iconUrl)
        parcel.writeString(name)
        parcel.writeString(code)
        // BigDecimal goes through Java serialization; a null maxDeposit is written as null and
        // reads back as null.
        parcel.writeSerializable(minDeposit)
        parcel.writeSerializable(maxDeposit)
        parcel.writeString(transferTime)
        // Nullable values are preceded by a presence flag (0 = null, 1 = present)
        if (offlineDeposits == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (offlineDeposits) 1 else 0)
        }
        parcel.writeInt(if (isInfoModal) 1 else 0)
        if (formData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The layout is flag, count, then each item, so two fields give 1, 2, item, item; an
            // empty list gives 1, 0 and reads back as an empty list, not null.
            parcel.writeInt(formData.size)
            formData.forEach { it.writeToParcel(parcel, flags) }
        }
        // No flag is needed here because writeString records null itself.
        parcel.writeString(phoneNumber)
    }

    companion object CREATOR : Parcelable.Creator<DepositPaymentMethod> {
        override fun createFromParcel(parcel: Parcel): DepositPaymentMethod {
            // Named arguments run in the order written here, so this list must mirror the write
            // order; moving one line shifts every later read.
            return DepositPaymentMethod(
                id = parcel.readLong(),
                bankId = BankId.CREATOR.createFromParcel(parcel),
                iconUrl = parcel.readString(),
                name = parcel.readString()!!,
                code = parcel.readString()!!,
                minDeposit = parcel.readSerializable() as BigDecimal,
                maxDeposit = parcel.readSerializable() as BigDecimal?,
                transferTime = parcel.readString(),
                offlineDeposits = parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
                isInfoModal = parcel.readInt() != 0,
                formData = parcel.readInt().let { if (it == 0) null else parcel.readInt().let { count -> ArrayList<PaymentFormData>(count).apply { repeat(count) { add(PaymentFormData.CREATOR.createFromParcel(parcel)) } } } },
                phoneNumber = parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<DepositPaymentMethod?> {
            return arrayOfNulls(size)
        }
    }
}
