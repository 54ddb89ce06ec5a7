/*
 * Draws a one-line status row of a spinner beside a text label, laid out horizontally in code.
 * Setting state updates both at once: the spinner shows only in PROGRESS, and the label's string
 * is picked per state through StringResources.
 */
package com.pelvevan.app.screens.auth

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.pelvevan.app.R
import unnamed.StringResources

/**
 * The location check's line on the sign-in screens: a spinner while the check runs, then whether
 * the player's location was accepted.
 */
class AuthCheckLocationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    enum class State { PROGRESS, VALID, INVALID }

    private val progress = ProgressBar(context)
    private val label = TextView(context)

    var state: State = State.PROGRESS
        set(value) {
            field = value
            progress.visibility = if (value == State.PROGRESS) View.VISIBLE else View.GONE
            label.text = StringResources.getString(
                context,
                when (value) {
                    State.PROGRESS -> R.string.auth_location_check_progress
                    State.VALID -> R.string.auth_location_check_valid
                    State.INVALID -> R.string.auth_location_check_invalid
                },
            )
        }

    init {
        orientation = HORIZONTAL
        addView(progress, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        // Width 0 with weight 1 lets the label take the row's remaining width after the spinner.
        addView(label, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        // The declared initial value skips the setter, so this assignment is what sets the
        // spinner's visibility and the label's text; it must follow the creation of progress and
        // label, which the setter uses.
        state = State.PROGRESS
    }
}
