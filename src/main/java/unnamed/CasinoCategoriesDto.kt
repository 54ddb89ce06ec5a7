/*
 * Gson models of the casino categories answer: CasinoCategoriesDto is the list itself, each
 * element a CasinoCategoryDto, and cfid is a nullable field declared on the list type that starts
 * out null.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/** The casino categories as the server lists them, with the content feed id they belong to. */
class CasinoCategoriesDto : ArrayList<CasinoCategoryDto>() {
    @SerializedName("cfid")
    val cfid: Long? = null
}

/**
 * One category: id, count and gamesCount are declared non-nullable, while the names, type, image
 * links and flags may be null or left at their defaults.
 */
data class CasinoCategoryDto(
    @SerializedName("id") val id: Long,
    @SerializedName("type") val type: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("display_name") val displayName: String?,
    @SerializedName("short_name") val shortName: String?,
    @SerializedName("count") val count: Int,
    @SerializedName("games_count") val gamesCount: Long,
    @SerializedName("image_url") val imageUrl: String? = null,
    @SerializedName("logo_url") val logoUrl: String? = null,
    @SerializedName("base_url") val baseUrl: String? = null,
    @SerializedName("aams") val aams: Boolean? = null,
    @SerializedName("bonus_types") val bonusTypes: List<String>? = null,
    @SerializedName("provider_info_url_supported") val providerInfoUrlSupported: Boolean? = null,
)
