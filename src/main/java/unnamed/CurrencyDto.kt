/*
 * Gson-mapped currency record; only Postfix is declared non-nullable, while Code and Prefix may be
 * null.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class CurrencyDto(
    @SerializedName("Id")
    val id: Long,
    @SerializedName("Code")
    val code: String?,
    @SerializedName("Prefix")
    val prefix: String?,
    @SerializedName("Postfix")
    val postfix: String
)
