package unnamed

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/** Body of settings/{actionName} for the limits that take amounts per period or a session interval. */
data class SettingsActionRequest(
    @SerializedName("limit_amount_day") val day: BigDecimal?,
    @SerializedName("limit_amount_week") val week: BigDecimal?,
    @SerializedName("limit_amount_month") val month: BigDecimal?,
    @SerializedName("limit_amount_year") val year: BigDecimal?,
    @SerializedName("session_interval") val sessionInterval: Int?,
)
