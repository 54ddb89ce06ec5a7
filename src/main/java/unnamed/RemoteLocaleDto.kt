/*
 * Gson-mapped locale record; the JSON app_ignore flag lands in ignore, and only name may be null.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class RemoteLocaleDto(
    @SerializedName("iso") val iso: String,
    @SerializedName("name") val name: String?,
    @SerializedName("id") val id: Int,
    @SerializedName("default") val default: Boolean,
    @SerializedName("app_ignore") val ignore: Boolean,
)
