package unnamed

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/** Answer of user/profile/deposit_limit_config and bet_limit_config. */
data class LimitConfigResponse(
    @SerializedName("min") val min: BigDecimal?,
    @SerializedName("max") val max: BigDecimal?,
    @SerializedName("periods") val periods: List<String>?,
    @SerializedName("currency") val currency: String?,
    @SerializedName("cooling_off_hours") val coolingOffHours: Int?,
)
