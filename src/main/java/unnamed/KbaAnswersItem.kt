/*
 * Pairs a question id with a selected answer id that can change.
 */
package unnamed

data class KbaAnswersItem(
    val questionId: Int,
    var selectedAnswerId: Int,
)
