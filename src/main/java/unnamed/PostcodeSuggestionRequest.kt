/*
 * Gson request body carrying one postcode, serialized under the key post_code.
 */
package unnamed

import com.google.gson.annotations.SerializedName

internal data class PostcodeSuggestionRequest(
    @SerializedName("post_code")
    private val code: String,
)
