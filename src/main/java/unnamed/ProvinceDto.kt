/*
 * Gson model of a province: numeric id, optional code, and name.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class ProvinceDto(

    @SerializedName("id")
    val id: Long,

    @SerializedName("code")
    val code: String?,

    @SerializedName("name")
    val name: String
)
