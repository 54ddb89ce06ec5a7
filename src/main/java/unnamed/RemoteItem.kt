package unnamed

import com.google.gson.annotations.SerializedName

/** One match of the address service's find: an address, or a container to search on ("Next" says which). */
data class RemoteItem(
    @SerializedName("Id") val id: String,
    @SerializedName("Text") val text: String,
    @SerializedName("Description") val description: String,
    @SerializedName("Next") val next: String,
)
