package com.pelvevan.app.screens.auth.forgotusername

import android.os.CountDownTimer
import com.pelvevan.app.common.views.StateButton

// Shows the remaining seconds on the button, then enables it again
internal class ResendTimer(private val button: StateButton) : CountDownTimer(15_000, 1000) {

    /**
     * Integer division truncates, so 14999 ms shows as 14 SEC.
     */
    override fun onTick(millisUntilFinished: Long) {
        button.setLabel("${millisUntilFinished / 1000} SEC")
    }

    /**
     * Only enables the button here; the label set by the last tick is left unchanged.
     */
    override fun onFinish() {
        button.setState(StateButton.State.ENABLED)
    }
}
