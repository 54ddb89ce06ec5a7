/*
 * Shows a search field built from an icon and a text view, styled entirely from a Config value.
 * Construction reads default sizes, colors and text from resources. It then installs a
 * GradientDrawable background clipped to its outline, with a touch-feedback foreground, and
 * applies the config. applyConfig copies every Config field onto the drawable and the child views.
 * setConfig swaps the whole config and reapplies it. The background must stay a GradientDrawable,
 * because applyConfig casts it.
 */
package com.pelvevan.casino.ui.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.ViewOutlineProvider
import androidx.constraintlayout.widget.ConstraintLayout
import lt.betsafe.casino.R
import nf.SearchButtonBinding
import tl.attr
import tl.color
import tl.dimension
import tl.inflater
import tl.string

class SearchButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Inflated with this view as parent, so the icon and text views sit inside this layout;
     * declared before init, so it is ready when applyConfig runs.
     */
    private val binding = SearchButtonBinding.inflate(context.inflater, this)

    /**
     * Defaults come from resources; setConfig later replaces the whole value, never single fields.
     */
    private var config: Config = run {
        Config(
            fieldBorderWidthPx = dimension(R.dimen.search_button_default_field_border_width, context),
            fieldCornerRadiusPx = dimension(R.dimen.search_button_default_field_corner_radius, context).toFloat(),
            fieldBackgroundColor = context.color(R.color.search_button_default_background),
            fieldBorderColor = context.color(R.color.search_button_default_border),
            textColor = context.color(R.color.search_button_default_text),
            iconColor = context.color(R.color.search_button_default_icon),
            text = context.string(R.string.search_button_default_text)
        )
    }

    init {
        // applyConfig casts background to GradientDrawable, so setting any other drawable type
        // later would make that cast throw.
        setBackground(GradientDrawable())
        // Clipping to the background outline makes children and the foreground follow the rounded
        // corners.
        setOutlineProvider(ViewOutlineProvider.BACKGROUND)
        setClipToOutline(true)
        setForeground(attr(R.attr.selectableItemBackground, this.context))

        applyConfig()
    }

    private fun applyConfig() {
        // Each call overwrites every styled property, so applying the same config twice gives the
        // same result.
        binding.iconImageView.imageTintList = ColorStateList.valueOf(config.iconColor)
        (background as GradientDrawable).apply {
            setColor(ColorStateList.valueOf(config.fieldBackgroundColor))
            cornerRadius = config.fieldCornerRadiusPx
            setStroke(config.fieldBorderWidthPx, ColorStateList.valueOf(config.fieldBorderColor))
        }
        binding.textView.setTextColor(config.textColor)
        binding.textView.text = config.text
    }

    fun setConfig(config: Config) {
        this.config = config
        applyConfig()
    }

    /**
     * Border width and corner radius are pixels; colors are packed ARGB ints.
     */
    data class Config(
        val fieldBorderWidthPx: Int,
        val fieldCornerRadiusPx: Float,
        val fieldBackgroundColor: Int,
        val fieldBorderColor: Int,
        val textColor: Int,
        val iconColor: Int,
        val text: String
    )
}
