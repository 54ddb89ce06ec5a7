package unnamed

import com.google.gson.annotations.SerializedName

/**
 * A sportsbook route from the constants (navigation_routes); [type] tells the page it opens
 * (NavigationRepositoryImpl picks routes by type).
 */
data class NavigationRoute(
    @SerializedName("id") val id: Int,
    @SerializedName("type") val type: Int,
    @SerializedName("title") val title: String?,
    @SerializedName("url") val url: String?,
)
