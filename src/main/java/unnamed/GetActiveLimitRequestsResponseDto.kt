/*
 * Holds one active limit request read by Gson, with each field bound to a capitalised JSON key;
 * amount is a BigDecimal, so decimals are kept exactly.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import java.time.ZonedDateTime

data class GetActiveLimitRequestsResponseDto(
    @SerializedName("PlayerId") val playerId: Int,
    @SerializedName("ActivationCode") val activationCode: String,
    @SerializedName("Period") val period: String,
    @SerializedName("Type") val type: Int,
    @SerializedName("TypeName") val typeName: String,
    @SerializedName("Amount") val amount: BigDecimal,
    @SerializedName("RequestedDate") val requestedDate: ZonedDateTime,
    @SerializedName("Action") val action: String,
)
