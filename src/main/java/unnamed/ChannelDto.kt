/*
 * Channel record read from JSON with the capitalised keys Id, Name and IsEnabled.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class ChannelDto(
    @SerializedName("Id")
    val id: Long,
    @SerializedName("Name")
    val name: String,
    @SerializedName("IsEnabled")
    val enabled: Boolean
)
