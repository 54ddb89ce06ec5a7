/*
 * Gson request body that serializes its single wrapped value under game_ids.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class UpdateFavoriteGamesRequestDto(
    @SerializedName("game_ids")
    private val gameIds: UpdateFavoriteGamesRequestDataDto,
)
