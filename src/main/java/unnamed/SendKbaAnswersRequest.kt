/*
 * Request body that Gson serializes with the answer list under the JSON key "Answers".
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class SendKbaAnswersRequest(
    @SerializedName("Answers")
    val answers: List<KbaAnswer>
)
