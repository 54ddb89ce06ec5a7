package unnamed

import java.math.BigDecimal

/** What a started deposit asked for: the amount and its currency. */
data class V4Block(val amount: BigDecimal, val currencyCode: String)
