/*
 * Request body carrying a bet id, serialized by Gson as bet_id.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class DownloadW2gFormRequest(
    @SerializedName("bet_id") private val betId: Long
)
