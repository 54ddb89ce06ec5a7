package unnamed

import com.google.gson.annotations.SerializedName

/** A part of a geocoded address ([GeocodingResult]). */
data class AddressComponent(
    @SerializedName("long_name") val longName: String,
    @SerializedName("short_name") val shortName: String,
    @SerializedName("types") val types: List<String>,
)
