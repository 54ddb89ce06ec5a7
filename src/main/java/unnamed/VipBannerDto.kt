/*
 * Gson model for a banner with two optional image strings. Deserialization fills them because the
 * setters are private, and the model is compared and hashed by value.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class VipBannerDto {
    @SerializedName("app_image")
    var appImage: String? = null
        private set

    @SerializedName("image")
    var image: String? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VipBannerDto) return false
        if (this.appImage != other.appImage) return false
        if (this.image != other.image) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field counts as 0, so a banner with both fields null hashes to 0.
        var result = appImage?.hashCode() ?: 0
        result = 31 * result + (image?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "VipBannerDto(appImage=$appImage, image=$image)"
    }
}
