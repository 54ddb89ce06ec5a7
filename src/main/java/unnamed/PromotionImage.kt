package unnamed

import com.google.gson.annotations.SerializedName

/** The picture of a promotion ([PromotionDto.image]). */
data class PromotionImage(
    @SerializedName("url") val url: String?,
)
