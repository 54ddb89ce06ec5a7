/*
 * Gson-mapped response with a nullable url and a nullable html field read from the "html_base_64"
 * key.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class GameLaunchResponse(
    @SerializedName("url")
    val url: String?,
    @SerializedName("html_base_64")
    val html: String?,
) {
    override fun toString(): String = "GameLaunchResponseDto(url=$url, html=$html)"
}
