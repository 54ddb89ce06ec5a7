/*
 * A Gson response with url, html_base_64, provider and parameters fields; of these, only
 * parameters can be read from outside the class.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class KickertechTokenResponseDto(
    @field:SerializedName("url")
    private val url: String?,
    @field:SerializedName("html_base_64")
    private val html: String?,
    @field:SerializedName("provider")
    private val provider: String?,
    @field:SerializedName("parameters")
    val parameters: KickertechTokenParametersDto
)
