/*
 * Gson-mapped reply carrying a validity flag and the nested personal-code check result, both
 * printed by toString.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class CheckPersonalCodeValidResponse(
    @SerializedName("valid") val valid: Boolean,
    @SerializedName("result") val result: CheckPersonalCodeResponse,
) {
    override fun toString(): String {
        return "CheckPersonalCodeValidResponse(valid=$valid, result=$result)"
    }
}
