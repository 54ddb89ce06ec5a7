/*
 * Gson shapes for the bonus list answer: a list of bonuses, each with nested product and currency
 * objects. Amounts parse straight into BigDecimal, and dates stay strings until BonusRepository
 * parses them with ZonedDateTime.parse.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/** Answer of bonuses/bonus_list: the player's bonuses, current and past. */
data class BonusListResponse(
    @SerializedName("bonuses") val bonuses: List<BonusDto>,
) {
    /**
     * BonusRepository takes coupon as the bonus id only when it parses as a number, and maps
     * statusId through BonusStatus.of, where an unlisted number gives UNKNOWN.
     */
    data class BonusDto(
        @SerializedName("id") val id: Long,
        @SerializedName("coupon") val coupon: String?,
        @SerializedName("product") val product: Product?,
        @SerializedName("quantity") val quantity: Int?,
        @SerializedName("status_id") val statusId: Int,
        @SerializedName("description") val description: String?,
        @SerializedName("amount") val amount: BigDecimal?,
        @SerializedName("started_at") val startedAt: String?,
        @SerializedName("finished_at") val finishedAt: String?,
        @SerializedName("turnover_progressed_amount") val turnoverProgressedAmount: BigDecimal?,
        @SerializedName("wagering_total") val wageringTotal: BigDecimal?,
        @SerializedName("expires_at") val expiresAt: String?,
        @SerializedName("image_url") val imageUrl: String?,
        @SerializedName("currency") val currency: Currency?,
    )

    /**
     * The product id picks the BonusProductRef: 1, 2 and 9 are named, and any other id, or a
     * missing product, gives UNKNOWN.
     */
    data class Product(
        @SerializedName("id") val id: Long,
        @SerializedName("name") val name: String?,
    )

    /**
     * When symbol is present it is written before the amount; otherwise code goes after it, or
     * nothing when both are null.
     */
    data class Currency(
        @SerializedName("code") val code: String?,
        @SerializedName("symbol") val symbol: String?,
    )
}
