package unnamed

import com.google.gson.annotations.SerializedName

/** One entry of user/profile/player_documents_status. */
data class PlayerDocumentStatus(
    @SerializedName("type") val type: String,
    @SerializedName("status") val status: String?,
    @SerializedName("comment") val comment: String?,
)
