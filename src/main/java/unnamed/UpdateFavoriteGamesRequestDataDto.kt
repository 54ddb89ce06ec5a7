/*
 * Gson body holding nullable Long lists under the keys add and remove.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class UpdateFavoriteGamesRequestDataDto(
    @SerializedName("add") private val add: List<Long>?,
    @SerializedName("remove") private val remove: List<Long>?
)
