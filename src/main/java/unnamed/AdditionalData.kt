/*
 * Gson fills these fields from response keys; each field is nullable and stays null when its key
 * is missing, and list elements may be null too.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class AdditionalData(
  @SerializedName("MissingLimits")
  val missingLimits: List<String?>? = null,
  @SerializedName("PresentInTheSelfExcludedList")
  val presentInTheSelfExclusionList: Boolean? = null,
  @SerializedName("NomaPayBlockReasonList")
  val nomaPayBlockReasonList: List<String?>? = null,
)
