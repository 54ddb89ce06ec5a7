package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Gson maps each field from the JSON key of the same name.
 */
data class ProvinceEntity(
    @SerializedName("id")
    val id: Long,

    @SerializedName("code")
    val code: String,

    @SerializedName("name")
    val name: String
) {
    /** A picker lists a province by its name. */
    override fun toString(): String = name
}
