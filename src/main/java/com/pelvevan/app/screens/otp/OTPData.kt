/*
 * Parcelable bundle of what the OTP screen needs: amount, bank, request id, optional image URL,
 * phone and payment method.
 */
package com.pelvevan.app.screens.otp

import android.os.Parcel
import android.os.Parcelable
import com.pelvevan.domain.models.BankId
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal

@Parcelize
data class OTPData(
    val amount: BigDecimal,
    val bankId: BankId,
    val requestId: String,
    val imageUrl: String?,
    val phoneNumber: String,
    val paymentMethod: String,
) : Parcelable
