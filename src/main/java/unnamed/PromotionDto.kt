/*
 * Holds one promotion as Gson reads it from JSON, filling each property from the key named in its
 * @SerializedName. equals, hashCode and toString all cover the same eleven properties, so two
 * objects parsed from identical JSON compare equal and hash alike.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * The only constructor takes no arguments and sets defaults, so any key missing from the JSON
 * leaves id and showFor at 0 and every other property null.
 */
class PromotionDto {
    @SerializedName("id")
    val id:Long = 0

    @SerializedName("slug")
    val slug:String? = null

    @SerializedName("title")
    val title:String? = null

    @SerializedName("image")
    val image: PromotionImage? = null

    @SerializedName("short_description")
    val shortDescription:String? = null

    @SerializedName("body")
    val body:String? = null

    @SerializedName("show_for")
    val showFor:Int = 0

    @SerializedName("campaign_id")
    val campaignId:Int? = null

    @SerializedName("segment")
    val segment:String? = null

    @SerializedName("created_at")
    val createdAt:String? = null

    @SerializedName("rules_engine_action")
    val rulesEngineAction:String? = null

    /**
     * Returns false at the first property that differs; image is compared through PromotionImage's
     * own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PromotionDto) return false

        if (id != other.id) return false
        if (slug != other.slug) return false
        if (title != other.title) return false
        if (image != other.image) return false
        if (shortDescription != other.shortDescription) return false
        if (body != other.body) return false
        if (showFor != other.showFor) return false
        if (campaignId != other.campaignId) return false
        if (segment != other.segment) return false
        if (createdAt != other.createdAt) return false
        if (rulesEngineAction != other.rulesEngineAction) return false

        return true
    }

    /**
     * Folds the properties in the same order as equals, multiplying the running value by 31 and
     * adding the next hash, with null counting as 0. For example, id 1 then slug null gives 1,
     * then 31; overflow simply wraps.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (slug?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (image?.hashCode() ?: 0)
        result = 31 * result + (shortDescription?.hashCode() ?: 0)
        result = 31 * result + (body?.hashCode() ?: 0)
        // showFor is a non-null Int, so its value is added as it stands.
        result = 31 * result + showFor
        result = 31 * result + (campaignId?.hashCode() ?: 0)
        result = 31 * result + (segment?.hashCode() ?: 0)
        result = 31 * result + (createdAt?.hashCode() ?: 0)
        result = 31 * result + (rulesEngineAction?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints every property, body included, and prints image through its own toString.
     */
    override fun toString(): String {
        return "PromotionDto(" +
                "id=$id, " +
                "slug=$slug, " +
                "title=$title, " +
                "image=$image, " +
                "shortDescription=$shortDescription, " +
                "body=$body, " +
                "showFor=$showFor, " +
                "campaignId=$campaignId, " +
                "segment=$segment, " +
                "createdAt=$createdAt, " +
                "rulesEngineAction=$rulesEngineAction" +
                ")"
    }


}
