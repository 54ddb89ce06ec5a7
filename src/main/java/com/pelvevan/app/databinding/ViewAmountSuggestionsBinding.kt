/*
 * Binds six suggested-amount buttons. Its inflate takes a non-null parent and always attaches the
 * new view to it; bind then casts the root to LinearLayout and looks up each button by id, first
 * to sixth.
 */
package com.pelvevan.app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.pelvevan.app.R
import unnamed.RootViewProvider

/** View binding of layout view_amount_suggestions: the deposit's six suggested-amount chips. */
class ViewAmountSuggestionsBinding private constructor(
    private val rootView: LinearLayout,
    val firstSuggestionButton: TextView,
    val secondSuggestionButton: TextView,
    val thirdSuggestionButton: TextView,
    val fourthSuggestionButton: TextView,
    val fifthSuggestionButton: TextView,
    val sixthSuggestionButton: TextView,
) : RootViewProvider {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        /** Inflates into [parent] and attaches to it. */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): ViewAmountSuggestionsBinding {
            // Inflating with attachToRoot false still takes the parent's layout params; the
            // explicit addView then appends the row as the parent's last child.
            val root = inflater.inflate(R.layout.view_amount_suggestions, parent, false)
            parent.addView(root)
            return bind(root)
        }

        /**
         * A root that is not a LinearLayout throws ClassCastException here.
         */
        @JvmStatic
        fun bind(view: View): ViewAmountSuggestionsBinding = ViewAmountSuggestionsBinding(
            view as LinearLayout,
            view.findViewById(R.id.firstSuggestionButton),
            view.findViewById(R.id.secondSuggestionButton),
            view.findViewById(R.id.thirdSuggestionButton),
            view.findViewById(R.id.fourthSuggestionButton),
            view.findViewById(R.id.fifthSuggestionButton),
            view.findViewById(R.id.sixthSuggestionButton),
        )
    }
}
