package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Gson-mapped banner; every field may be null when the JSON key is absent.
 */
data class BannerDetails(
    @SerializedName("id")
    private val id: String?,
    @SerializedName("type")
    private val type: String?,
    @SerializedName("game")
    private val game: String?,
    @SerializedName("category")
    private val category: String?,
    @SerializedName("link")
    private val link: String?
) {
    /**
     * Explicit getters expose the private fields; each may return null.
     */
    fun getCategory(): String? {
        return category
    }

    fun getGame(): String? {
        return game
    }

    fun getId(): String? {
        return id
    }

    fun getLink(): String? {
        return link
    }

    fun getType(): String? {
        return type
    }
}
