/*
 * Gson fills these classes from the answer by their serialized names; each configuration carries
 * an id, a name and attributes that may be absent.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/** Answer of v2 login/get_available_configurations: the login methods on offer. */
data class LoginAvailableConfigurationsResponseData(
    @SerializedName("Items") val items: List<Configuration>,
) {
    data class Configuration(
        @SerializedName("Id") val id: Long,
        @SerializedName("Name") val name: String,
        @SerializedName("Attributes") val attributes: Attributes?,
    )

    /**
     * Null when the answer leaves the flag out.
     */
    data class Attributes(
        @SerializedName("IsDefault") val isDefault: Boolean?,
    )
}
