/*
 * Request body whose single field Gson serializes under the key personal_code.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class CheckPersonalCodeValidRequest(
    @SerializedName("personal_code")
    private val personal_code: String
)
