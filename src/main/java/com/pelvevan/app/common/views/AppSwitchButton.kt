/*
 * A horizontal row that pairs a text label with a switch. The label text comes from the first
 * styleable attribute in XML or from setLabel. Every check change, whether from a tap or from
 * setChecked, first restyles the label and then calls onChecked, so the callback sees the label
 * already updated. Construction applies the label style once for the switch's starting state.
 */
package com.pelvevan.app.common.views

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.pelvevan.app.databinding.ViewAppSwitchButtonBinding
import lt.betsafe.casino.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import unnamed.UiConfig

/**
 * Custom switch button with text label
 */
class AppSwitchButton @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null
) : LinearLayout(context, attributeSet, 0), KoinComponent {
    var onChecked: ((Boolean) -> Unit)? = null
    private val binding: ViewAppSwitchButtonBinding

    /**
     * Koin resolves this lazily on first access. That access happens only in the checked branch of
     * setLabelStyle.
     */
    private val appUIConfig: UiConfig by inject()

    init {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.view_app_switch_button, this)
        binding = ViewAppSwitchButtonBinding.bind(view)

        if (attributeSet != null) {
            val attributes =
                context.obtainStyledAttributes(attributeSet, R.styleable.AppSwitchButton)

            // Reads index 0 of the AppSwitchButton styleable. A missing attribute leaves an empty
            // label rather than null.
            binding.labelTextView.text = attributes.getString(0) ?: ""

            // The TypedArray must not be read after recycle, so every attribute is read above this
            // line.
            attributes.recycle()
        }

        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        binding.switchView.setOnCheckedChangeListener { _, checked ->
            setLabelStyle(checked)
            onChecked?.invoke(checked)
        }
        // The listener reacts only to later changes, so the inflated starting state is styled here
        // by hand.
        setLabelStyle(binding.switchView.isChecked)
    }

    /** A label that may hold links (the W-2G winnings terms): its links take taps. */
    fun setLabel(label: CharSequence) {
        binding.labelTextView.text = label
        binding.labelTextView.movementMethod = android.text.method.LinkMovementMethod.getInstance()
    }

    fun setChecked(checked: Boolean) {
        binding.switchView.isChecked = checked
    }

    private fun setLabelStyle(checked: Boolean) {
        // Checked gives a bold label and unchecked gives the default typeface.
        binding.labelTextView.typeface = if (checked) {
            appUIConfig.checkedLabelStyle()
            Typeface.DEFAULT_BOLD
        } else {
            Typeface.DEFAULT
        }
    }
}
