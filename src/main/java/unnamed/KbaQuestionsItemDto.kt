/*
 * Gson fills this data class from the QuestionId, Question and PossibleAnswers fields, with the
 * answers keyed by integer.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class KbaQuestionsItemDto(
    @SerializedName("QuestionId")
    val questionId: Int,
    @SerializedName("Question")
    val question: String,
    @SerializedName("PossibleAnswers")
    val possibleAnswers: Map<Int, String>
)
