package unnamed

import com.google.gson.annotations.SerializedName

/** Answer of user/claim: the message to show after a promotion or bonus code is claimed. */
data class ClaimPromotionResponse(
    @SerializedName("text") val text: String?,
)
