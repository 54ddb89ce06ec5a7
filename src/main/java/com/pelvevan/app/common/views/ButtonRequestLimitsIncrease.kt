/*
 * Horizontal button view for requesting a limit increase; callers set its label text through
 * setText.
 */
package com.pelvevan.app.common.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.pelvevan.app.common.R

import unnamed.WButtonRequestLimitIncreaseBinding

class ButtonRequestLimitsIncrease(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(
    context,
    attrs
) {

    /**
     * Inflated with this as root, so the layout is attached directly.
     */
    private val binding = WButtonRequestLimitIncreaseBinding.bind(
        LayoutInflater.from(
            context
        ).inflate(R.layout.w_button_request_limit_increase, this)
    )

    init {
        orientation = LinearLayout.HORIZONTAL
    }

    fun setText(text: String) {
        binding.label.text = text
    }

}
