/*
 * A compound button row that inflates its own layout and sets itself up from XML attributes while
 * it is being built. The init block binds the inflated views, then reads text, description, tints,
 * a type and an icon from the styled attributes. setupType decides whether the description and
 * icon views show and whether a stroked background is drawn. The public setters only write into
 * the bound views, so calls made later change content and tints but never visibility.
 */
package com.pelvevan.app.common.views

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.withStyledAttributes
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.pelvevan.app.R
import unnamed.BalanceOverviewStyleable
import unnamed.StringResources
import unnamed.TextButtonWithArrowBinding

class TextButtonWithArrow(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    /**
     * Bound right after inflation, so every setter can use it once the constructor has run.
     */
    val binding: TextButtonWithArrowBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.text_button_with_arrow, this)
        binding = TextButtonWithArrowBinding.bind(this)

        // With no attributes, setupType is never called, so the description and icon keep the
        // visibility the layout inflates them with.
        attrs?.let { attributeSet ->
            context.withStyledAttributes(attributeSet, BalanceOverviewStyleable.TextButtonWithArrow) {
                // text
                if (hasValue(4)) {
                    // A zero id leaves the text unset; getResourceId also returns zero when the
                    // attribute is not a reference.
                    val textRes = getResourceId(4, 0)
                    if (textRes != 0) {
                        setText(StringResources.getString(context, textRes))
                    }
                }
                // description
                if (hasValue(1)) {
                    val textRes = getResourceId(1, 0)
                    if (textRes != 0) {
                        setDescription(StringResources.getString(context, textRes))
                    }
                }

                getColorStateList(3)?.let {
                    setIconTint(it)
                }

                getColorStateList(0)?.let {
                    setArrowIconTint(it)
                }

                // A value with no matching ButtonType falls back to NORMAL, and so does a missing
                // attribute, which reads as 0. For example, 1 picks BORDERED.
                setupType(
                    type = ButtonType.values().find { it.attrValue == getInt(5, 0) }
                        ?: ButtonType.NORMAL
                )

                // The icon is set after setupType, which changes only visibility, so a NORMAL or
                // BORDERED button keeps this drawable but hides it.
                getDrawable(2)?.let {
                    setIcon(it)
                }
            }
        }
    }

    private fun setupType(type: ButtonType) {
        when (type) {
            ButtonType.NORMAL -> {
                binding.description.isGone = true
                binding.icon.isGone = true
            }
            ButtonType.BORDERED -> {
                binding.description.isGone = true
                binding.icon.isGone = true
                background = GradientDrawable().apply {
                    cornerRadius = context.resources.getDimension(R.dimen.button_corner_radius)
                    setStroke(
                        context.resources.getDimensionPixelSize(R.dimen.border_width),
                        context.getColorStateList(R.color.button_border)
                    )
                }
            }
            ButtonType.DESCRIPTION_WITH_ARROW -> {
                binding.description.isVisible = true
                binding.icon.isVisible = true
            }
        }
    }

    fun setArrowIconTint(color: ColorStateList) = binding.arrowIcon.setImageTintList(color)

    fun setIcon(icon: Drawable) = binding.icon.setImageDrawable(icon)

    fun setIconTint(color: ColorStateList) = binding.icon.setImageTintList(color)

    fun setText(text: String) {
        binding.text.text = text
    }

    fun setDescription(text: String) {
        binding.description.text = text
    }

    enum class ButtonType(val attrValue: Int) {
        NORMAL(0),
        BORDERED(1),
        DESCRIPTION_WITH_ARROW(2);

        companion object
    }
}
