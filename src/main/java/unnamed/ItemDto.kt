package unnamed

import com.google.gson.annotations.SerializedName

/** An item of the sign-in content lists. */
data class ItemDto(
    @SerializedName("name") val name: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("image_url") val imageUrl: String?,
    @SerializedName("url") val url: String?,
    @SerializedName("category") val category: String?,
    @SerializedName("id") val id: Long,
)
