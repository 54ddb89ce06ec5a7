/*
 * Holds a banner parsed by Gson, with each property bound to its JSON key through SerializedName.
 * Only id is declared non-null, and every other field may arrive as null.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class BannerDto(
    @SerializedName("id")
    val id: String,
    @SerializedName("image")
    val image: String?,
    @SerializedName("app_image")
    val appImage: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("valid_from")
    val validFrom: String?,
    @SerializedName("valid_till")
    val validTill: String?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("link")
    val link: String?,
    @SerializedName("details")
    val details: BannerDetails?
)
