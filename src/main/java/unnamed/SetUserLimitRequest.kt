/*
 * A Gson request body with day, week and month limit amounts as optional strings and an integer
 * limit action that defaults to 0.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class SetUserLimitRequest(
    @SerializedName("limit_amount_day")
    private val day: String? = null,
    @SerializedName("limit_amount_week")
    private val week: String? = null,
    @SerializedName("limit_amount_month")
    private val month: String? = null,
    @SerializedName("limit_action")
    private val limitAction: Int = 0
)
