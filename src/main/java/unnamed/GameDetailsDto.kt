/*
 * Gson model of one game's details, mapped by the SerializedName keys. Renaming a Kotlin property
 * keeps the mapping, while changing a key string breaks it.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * rtp arrives as a string and volatility as a number, and either may be absent along with the
 * images and types.
 */
data class GameDetailsDto(
    @SerializedName("id") val id: Long,
    @SerializedName("game_id") val gameId: String,
    @SerializedName("name") val name: String,
    @SerializedName("slug") val slug: String,
    @SerializedName("categories") val categories: List<Long>,
    @SerializedName("features") val features: List<String>,
    @SerializedName("image") val image: String?,
    @SerializedName("game_image") val gameImage: String?,
    @SerializedName("provider") val provider: ProviderDto,
    @SerializedName("rtp") val rtp: String?,
    @SerializedName("volatility") val volatility: Int?,
    @SerializedName("launch_type") val launchType: String?,
    @SerializedName("age_category") val ageCategory: String?,
)
