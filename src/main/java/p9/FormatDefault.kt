package p9

import java.math.BigDecimal
import unnamed.AppSettings
import unnamed.CurrencyFormatter2

/** The amount in the brand's currency, its code after it ([hideEmptyDecimals] drops ",00"). */
fun BigDecimal.formatDefault(hideEmptyDecimals: Boolean): String =
    CurrencyFormatter2.formatAmountWithUnit(this, hideEmptyDecimals, AppSettings.currencyCode(), false)
