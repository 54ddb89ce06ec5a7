package unnamed

import com.google.gson.annotations.SerializedName

/** The casino categories as the server lists them, with the content feed id they belong to. */
class CasinoCategoriesDto : ArrayList<CasinoCategoryDto>() {
    @SerializedName("cfid")
    val cfid: Long? = null
}

data class CasinoCategoryDto(
    @SerializedName("id") val id: Long,
    @SerializedName("type") val type: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("display_name") val displayName: String?,
    @SerializedName("short_name") val shortName: String?,
    @SerializedName("count") val count: Int,
    @SerializedName("games_count") val gamesCount: Long,
)
