/*
 * Gson model for one play limit; each SerializedName ties a property to its PascalCase JSON key.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import java.time.ZonedDateTime

/**
 * Every field except limitType is declared nullable, so absent amounts, formatting or times arrive
 * as null.
 */
data class PlayLimitDto(
    @SerializedName("LimitType")
    val limitType: String,
    @SerializedName("LimitAmount")
    val limitAmount: BigDecimal?,
    @SerializedName("FutureLimitAmount")
    val futureLimitAmount: BigDecimal?,
    @SerializedName("FutureLimitValidFrom")
    val futureLimitValidFrom: ZonedDateTime?,
    @SerializedName("Formatting")
    val formatting: String?,
    @SerializedName("AmountLeft")
    val amountLeft: BigDecimal?,
    @SerializedName("ResetTime")
    val resetTime: ZonedDateTime?,
)
