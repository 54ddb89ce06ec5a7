package unnamed

import com.google.gson.annotations.SerializedName

/** Answer of the Google geocoding service (PersonalApi.geocodeAddress). */
data class GeocodeResponse(
    @SerializedName("status") val status: String,
    @SerializedName("results") val results: List<GeocodingResult>,
)
