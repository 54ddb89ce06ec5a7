package com.pelvevan.app.common.views

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.button.MaterialButton

/** The app's action button: a label, and a state that lets the user press it or not. */
class StateButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : MaterialButton(context, attrs) {

    enum class State { ENABLED, DISABLED }

    var state: State = State.ENABLED
        @JvmName("applyStateValue")
        set(value) {
            field = value
            isEnabled = value == State.ENABLED
        }

    var label: String
        get() = text.toString()
        @JvmName("applyLabelValue")
        set(value) {
            text = value
        }

    fun setState(state: State) {
        this.state = state
    }

    fun setLabel(label: String) {
        this.label = label
    }

    /** A valid form can be sent: the button is enabled. */
    fun setValid(valid: Boolean) {
        state = if (valid) State.ENABLED else State.DISABLED
    }
}
