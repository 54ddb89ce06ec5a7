/*
 * Horizontal view offering to cancel a limit-increase request. Its caption is fixed from
 * resources, and callers set the status area's background, icon and text through three setters.
 */
package com.pelvevan.app.common.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.pelvevan.app.common.R

import unnamed.StringResources
import unnamed.WButtonCancelLimitIncreaseRequestBinding

class ButtonCancelLimitsIncreaseRequest(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(
    context,
    attrs
) {

    /**
     * Inflating with this as root attaches the layout directly, and the binding exists before init
     * sets the caption.
     */
    private val binding = WButtonCancelLimitIncreaseRequestBinding.bind(
        LayoutInflater.from(
            context
        ).inflate(R.layout.w_button_cancel_limit_increase_request, this)
    )

    init {
        orientation = LinearLayout.HORIZONTAL
        with(binding) {
            caption.text = StringResources.getString(context, R.string.action_cancel_limit_request)
        }
    }

    /**
     * The setters change only the status area; the caption stays as init set it.
     */
    fun setStatusContainerBackground(background: Drawable) {
        binding.statusContainer.background = background
    }

    fun setStatusIcon(icon: Drawable) {
        binding.statusIcon.setImageDrawable(icon)
    }

    fun setStatusText(text: String) {
        binding.statusText.text = text
    }

}
