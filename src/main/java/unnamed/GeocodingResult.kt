/*
 * One Gson-mapped geocoding entry with its address components and a private formatted address.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class GeocodingResult(
    @SerializedName("address_components")
    val addressComponents: List<AddressComponent>,
    @SerializedName("formatted_address")
    private val formattedAddress: String,
)
