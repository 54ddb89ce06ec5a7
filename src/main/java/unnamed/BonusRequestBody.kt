/*
 * Request body that Gson serializes to a JSON object holding one id field.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class BonusRequestDto(@SerializedName("id") private val id: Long)
