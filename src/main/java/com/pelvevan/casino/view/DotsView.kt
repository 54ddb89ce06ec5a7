/*
 * Draws a centered row of round dots with one highlighted, as a page indicator. setNumberOfDots
 * rebuilds all children as oval dots. setSelectedDotPosition stores the index. Both then call
 * refreshColors, which recolors every child by comparing its position with selectedPosition. An
 * index outside the current dot range leaves every dot inactive.
 */
package com.pelvevan.casino.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.children
import lt.betsafe.casino.R
import unnamed.colorOf
import unnamed.dimenPixelSize

class DotsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Assigning this property directly does not recolor anything; only the two setters trigger
     * refreshColors.
     */
    var selectedPosition = 0

    private val activeColor = context.colorOf(R.color.primary)
    private val inactiveColor = context.colorOf(android.R.color.white)
    private val dotSize = context.dimenPixelSize(R.dimen.size_8)
    private val dotSpacing = context.dimenPixelSize(R.dimen.size_8)

    init {
        gravity = Gravity.CENTER
        refreshColors()
    }

    private fun getDotViews(): List<View> {
        return children.toList()
    }

    private fun refreshColors() {
        getDotViews().forEachIndexed { index, view ->
            view.background.apply {
                val color = if (index == selectedPosition) {
                    activeColor
                } else {
                    inactiveColor
                }
                (this as GradientDrawable).setColor(ColorStateList.valueOf(color))
            }
        }
    }

    fun setNumberOfDots(number: Int) {
        removeAllViews()
        // Zero or a negative count gives an empty range, leaving no dots.
        for (index in 0 until number) {
            // Only gaps get spacing: with dot size and spacing both 16px, three dots span
            // 3*16+2*16 = 80px.
            val margin = if (index == 0) {
                0
            } else {
                dotSpacing
            }

            val view = View(context).apply {
                background = GradientDrawable().apply {
                    shape = GradientDrawable.OVAL
                    setColor(ColorStateList.valueOf(inactiveColor))
                }
            }

            // The view is added before its params are touched, so the parent has given it
            // LinearLayout.LayoutParams and the cast holds.
            addView(view)
            view.layoutParams = (view.layoutParams as LinearLayout.LayoutParams).apply {
                setMargins(margin, 0, 0, 0)
                width = dotSize
                height = dotSize
            }
        }
        // selectedPosition survives the rebuild, so the stored selection is re-highlighted on the
        // new dots.
        refreshColors()
    }

    fun setSelectedDotPosition(index: Int) {
        selectedPosition = index
        refreshColors()
    }
}
