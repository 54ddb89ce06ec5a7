package com.pelvevan.app.screens.mainmenu.main.taxinformation.w2gform.model

import java.math.BigDecimal
import java.time.ZonedDateTime

/** One row of the W-2G forms list. */
sealed class W2gFormListItem {
    data class Form(val betId: Long, val date: ZonedDateTime?, val amount: BigDecimal?, val title: String?) : W2gFormListItem()
    data object Empty : W2gFormListItem()
}
