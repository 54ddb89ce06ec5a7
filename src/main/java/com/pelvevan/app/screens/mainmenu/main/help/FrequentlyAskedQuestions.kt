/*
 * A custom ConstraintLayout that inflates a FAQ item layout into itself, keeps its view binding,
 * and attaches three click listeners during construction. Each listener is handed this view, which
 * lets it reach the expansion flags and the binding. setTexts fills the four text views.
 */
package com.pelvevan.app.screens.mainmenu.main.help

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.pelvevan.app.R
import unnamed.FaqInfoListener
import unnamed.FaqSecondToggleListener
import unnamed.FaqToggleListener
import unnamed.FrequentlyAskedQuestionsBinding

class FrequentlyAskedQuestions(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, defaultPosition, defaultPosition) {

    /**
     * Both flags start false, and nothing in this class changes them.
     */
    var isExpanded = false
    var isSecondExpanded = false

    /**
     * Assigned by inflateLayout inside init. The private setter stops outside code from replacing
     * it.
     */
    lateinit var binding: FrequentlyAskedQuestionsBinding
        private set
    /**
     * Read once at construction from the default_v1 preferences, with "en" when the key is
     * missing. Nothing in this class reads it.
     */
    val language = context.getSharedPreferences("default_v1", Context.MODE_PRIVATE)
        .getString("KEY_LANGUAGE_SELECTED", "en").toString()

    init {
        inflateLayout(context)
        setupViews(context)
    }

    private fun inflateLayout(context: Context) {
        // Inflated with attachToParent false and then added with addView, so the inflated root
        // sits as a child of this layout.
        val view = LayoutInflater.from(context).inflate(R.layout.frequently_asked_questions, this, false)
        binding = FrequentlyAskedQuestionsBinding.bind(view)
        addView(view)
    }

    /**
     * This must run after inflateLayout because it reads binding.
     */
    private fun setupViews(context: Context) {
        binding.faqExpandableView.setOnClickListener(FaqToggleListener(this))
        binding.collapsedView.setOnClickListener(FaqSecondToggleListener(this))
        binding.infoImageView.setOnClickListener(FaqInfoListener(context, this))
    }

    fun setTexts(
        titleText: String,
        questionText: String,
        answerText: String,
        subtitleText: String
    ) {
        binding.let {
            it.titleText.text = titleText
            it.questionText.text = questionText
            it.answerText.text = answerText
            it.subtitleText.text = subtitleText
        }
    }

    companion object {
        /**
         * Passed as both defStyleAttr and defStyleRes. Zero means no default style attribute or
         * resource is applied.
         */
        const val defaultPosition = 0
    }
}
