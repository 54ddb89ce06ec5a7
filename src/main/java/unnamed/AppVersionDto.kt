/*
 * Version data mapped by Gson: the minimum supported version, the current version, and a url that
 * may be null.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class AppVersionDto(
    @field:SerializedName("minimumSupportedVersion")
    val minimumSupportedVersion: Int,
    @field:SerializedName("currentVersion")
    val currentVersion: Int,
    @field:SerializedName("url")
    val url: String?
)
