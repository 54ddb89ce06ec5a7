/*
 * Records an answer selection on the view model. It looks up the question by id, then updates the
 * stored answer for it or appends a new one, and finally refreshes the submit state.
 */
package unnamed

import com.pelvevan.app.screens.mainmenu.main.kba.KbaQuestionsViewModel

class QuantityUpdater(private val receiver: KbaQuestionsViewModel) : (KbaAnswersItem) -> Unit {
    override fun invoke(p1: KbaAnswersItem) {
        val answerId = p1.selectedAnswerId
        val questionId = p1.questionId
        val question = receiver.questions.value?.firstOrNull {
            it.id == questionId
        } ?: return

        val mutableAnswer = receiver.answers.firstOrNull {
            it.questionId == questionId
        }

        if (mutableAnswer != null) {
            // Updating in place means this path keeps at most one answer per question.
            mutableAnswer.selectedAnswerId = answerId
        } else {
            receiver.answers.add(
                KbaAnswersItem(
                    question.id, answerId
                )
            )
        }

        receiver.updateSubmitState()
    }
}
