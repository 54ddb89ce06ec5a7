/*
 * Gson-mapped reply holding an Exists flag and a private Success flag.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class CheckPersonResponse(
    @SerializedName("Exists") val exists: Boolean,
    @SerializedName("Success") private val success: Boolean
)
