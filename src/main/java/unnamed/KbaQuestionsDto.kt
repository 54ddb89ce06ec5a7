/*
 * Gson reads this list from the capitalised "Questions" JSON key.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class KbaQuestionsDto(
    @SerializedName("Questions") val questions: List<KbaQuestionsItemDto>
)
