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

    /** The link, or null when it is missing or blank. */
    fun getLinkOrNull(): String? = link?.takeIf { it.isNotBlank() }

    /** The id, or null when it is missing or blank. */
    fun getIdOrNull(): String? = id?.takeIf { it.isNotBlank() }
}
