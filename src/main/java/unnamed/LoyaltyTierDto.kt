package unnamed

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/** Live-socket message loyalty_tier_changed ([ClientEvent]): the player's loyalty tier changed; the payload is kept as sent. */
data class LoyaltyTierDto(
    @SerializedName("data") val data: JsonObject?,
)
