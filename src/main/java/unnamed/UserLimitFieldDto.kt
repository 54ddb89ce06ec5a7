package unnamed

import com.google.gson.annotations.SerializedName

/** A field the player can set for a limit ([UserLimitDto.fields]), for example limit_amount_day. */
data class UserLimitFieldDto(
    @SerializedName("name") val name: String,
)
