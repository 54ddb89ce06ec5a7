/*
 * One postcode suggestion read from JSON by Gson, with snake_case keys bound to properties through
 * SerializedName.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class PostcodeSuggestionResponse(
    @SerializedName("zip_code")
    val zipCode: String,

    @SerializedName("locality")
    val locality: String,

    @SerializedName("district_name")
    val districtName: String,

    @SerializedName("locality_type")
    val localityType: String,

    @SerializedName("locality_name")
    val localityName: String,
)
