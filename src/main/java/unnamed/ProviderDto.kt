/*
 * Holds one provider record that Gson fills from the JSON keys id, name and translated_name. The
 * setters are private, so the defaults of 0 and null remain unless deserialization sets them, and
 * equality is value based over all three fields.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class ProviderDto {
    @SerializedName("id")
    var id = 0L
        private set
    @SerializedName("name")
    var name: String? = null
        private set
    @SerializedName("translated_name")
    var translatedName: String? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes means a subclass instance is never equal to a plain
        // ProviderDto, which keeps equals symmetric.
        if (other == null || this::class != other::class) return false

        other as ProviderDto

        if (id != other.id) return false
        if (name != other.name) return false
        if (translatedName != other.translatedName) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the same three fields as equals, counting null as 0, so equal objects get equal
        // hashes.
        var result = id.hashCode()
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (translatedName?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ProviderDto(id=$id, name=$name, translatedName=$translatedName)"
    }
}
