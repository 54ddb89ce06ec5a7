/*
 * Builds a vertical list of two question and answer pairs. Each answer starts hidden and is shown
 * or hidden by a debounced tap on its question.
 */
package com.pelvevan.app.screens.mainmenu.main.withdrawal.scooore

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import unnamed.ClickListeners

/** Questions and their answers; a tap on a question shows or hides its answer. */
class FaqView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    init {
        orientation = VERTICAL
    }

    fun setQuestionsAndAnswers(question1: String, answer1: String, question2: String, answer2: String) {
        // Clearing first makes each call replace the previous pairs instead of adding more rows.
        removeAllViews()
        listOf(question1 to answer1, question2 to answer2).forEach { (question, answer) ->
            val questionView = TextView(context).apply { text = question }
            val answerView = TextView(context).apply { text = answer; isVisible = false }
            // Each listener captures its own answer view, so a tap toggles only the answer under
            // that question.
            ClickListeners.setDebouncedClickListener(questionView) { answerView.isVisible = !answerView.isVisible }
            addView(questionView)
            addView(answerView)
        }
    }
}
