/*
 * Gson model of one user limit, mapping the server's JSON keys through SerializedName. It adds
 * read-only aliases, some derived, for mapping code.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import java.time.ZonedDateTime

data class UserLimitDataDto(
    @SerializedName("LimitType")
    val type: String,
    @SerializedName("LimitAmount")
    val amount: BigDecimal,
    @SerializedName("AmountLeft")
    val left: BigDecimal?,
    @SerializedName("FutureLimitAmount")
    val futureAmount: BigDecimal?,
    @SerializedName("FutureLimitValidFrom")
    val futureValidFrom: String?,
    @SerializedName("ValidTo")
    val validTo: ZonedDateTime?,
    @SerializedName("AccumulatedDuration")
    val timeSpentInMinutes: Int?
) {
    /** The same values under the names LimitMapper reads. */
    val period: String get() = type
    val limit: BigDecimal get() = amount
    val currency: String? get() = null
    /**
     * Spent is the limit minus what is left: amount 100 and left 30 give 70. It is null when
     * AmountLeft is absent.
     */
    val spent: BigDecimal? get() = left?.let { amount - it }
    val startDate: String? get() = futureValidFrom
    val endDate: ZonedDateTime? get() = validTo
    val howNoticeBefore: Int? get() = null
}
