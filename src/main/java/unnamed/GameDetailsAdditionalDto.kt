/*
 * Extra game details mapped by Gson. Every field is nullable, so a missing JSON key leaves null.
 * Bet and payout amounts use BigDecimal to keep exact decimal values.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * Several property names differ from their JSON keys; for example, "paylines" maps to lines and
 * "short_description" to shortDescription. Keep the annotations in line with any renames.
 */
data class GameDetailsAdditionalDto(
    @field:SerializedName("description")
    val description: String?,
    @field:SerializedName("short_description")
    val shortDescription: String?,
    @field:SerializedName("long_description")
    val longDescription: String?,
    @field:SerializedName("translated_name")
    val translatedName: String?,
    @field:SerializedName("order_id")
    val orderId: Long?,
    @field:SerializedName("min_bet")
    val minBet: BigDecimal?,
    @field:SerializedName("max_bet")
    val maxBet: BigDecimal?,
    @field:SerializedName("paylines")
    val lines: Int?,
    @field:SerializedName("reels")
    val reels: String?,
    @field:SerializedName("theme")
    val theme: String?,
    @field:SerializedName("rtr")
    val rtr: String?,
    @field:SerializedName("max_payout")
    val maxPayout: BigDecimal?,
    @field:SerializedName("bottom_ribbon")
    val bottomRibbon: String?
)
