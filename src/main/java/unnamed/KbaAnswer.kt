package unnamed

import com.google.gson.annotations.SerializedName

/** The answer chosen for one knowledge-based question ([SendKbaAnswersRequest]). */
data class KbaAnswer(
    @SerializedName("QuestionId") val questionId: Int,
    @SerializedName("AnswerId") val answerId: Int,
)
