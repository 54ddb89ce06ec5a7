package unnamed

/** A knowledge-based question with the answers offered for it. */
data class KbaQuestion(
    val id: Int,
    val question: String,
    val answers: List<Answer>,
) {
    data class Answer(val id: Int, val text: String)
}
