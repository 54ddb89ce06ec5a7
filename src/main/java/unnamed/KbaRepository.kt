package unnamed

/** The knowledge-based authentication questions of the player's verification, and the answers. */
class KbaRepository(private val api: PersonalApi) {

    suspend fun getQuestions(): List<KbaQuestion> = api.getKbaQuestions().questions.map { dto ->
        KbaQuestion(
            id = dto.questionId,
            question = dto.question,
            answers = dto.possibleAnswers.entries.sortedBy { it.key }.map { KbaQuestion.Answer(it.key, it.value) },
        )
    }

    /** Sends one chosen answer a question; the server refuses wrong answers. */
    suspend fun submitAnswers(answers: List<KbaAnswersItem>) {
        api.submitKbaQuestions(SendKbaAnswersRequest(answers.map { KbaAnswer(it.questionId, it.selectedAnswerId) }))
    }
}
