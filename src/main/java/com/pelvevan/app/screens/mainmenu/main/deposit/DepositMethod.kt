package com.pelvevan.app.screens.mainmenu.main.deposit

import com.pelvevan.domain.models.deposit.DepositPaymentMethod

/** A payment method as the deposit screen offers it; [hasPhone] when it asks for a phone number. */
data class DepositMethod(val id: String, val payment: DepositPaymentMethod, val hasPhone: Boolean)
