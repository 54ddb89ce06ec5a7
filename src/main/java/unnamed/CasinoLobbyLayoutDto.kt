/*
 * Gson maps a lobby layout of two category lists, keyed "casino" and "live-casino", each entry
 * holding one name.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class CasinoLobbyLayoutDto(
    @SerializedName("casino") val casino: List<Category>,
    @SerializedName("live-casino") val liveCasino: List<Category>
) {
    data class Category(
        @SerializedName("category") val name: String
    )
}
