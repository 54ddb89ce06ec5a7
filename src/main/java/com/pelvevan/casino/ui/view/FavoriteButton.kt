/*
 * Shows an icon and a label that reflect whether a game is a favourite. The starting state comes
 * from the is_favorite XML attribute, which defaults to false when absent. setState changes it
 * later. Both paths pick one of two sets of icon, tint and text and apply them through applyState.
 */
package com.pelvevan.casino.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.content.res.ColorStateList
import androidx.core.widget.ImageViewCompat
import com.pelvevan.casino.R
import unnamed.CommonTextBinding
import unnamed.StringResources

class FavoriteButton(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs, 0) {
    private val binding: CommonTextBinding
    private var favorite: Boolean = false

    init {
        // Inflating with this view as root attaches the layout's children directly, so the binding
        // is made on this view itself.
        LayoutInflater.from(context).inflate(R.layout.widget_favourite_button, this)
        binding = CommonTextBinding.bind(this)
        if (attrs != null) {
            val attributes = context.obtainStyledAttributes(
                attrs,
                R.styleable.FavoriteButton
            )
            favorite = attributes.getBoolean(R.styleable.FavoriteButton_is_favorite, false)
            // The typed array is recycled once the flag has been read, and before any view is
            // updated.
            attributes.recycle()
        }
        if (favorite)
            applyState(R.drawable.ic_favourite, R.color.yellow00, R.string.game_favourite)
        else
            applyState(R.drawable.ic_not_favourite, R.color.grey20, R.string.game_not_favourite)
    }

    private fun applyState(icon: Int, color: Int, label: Int) {
        binding.icon.setImageResource(icon)
        // The colour resource is resolved to one colour and used as the icon's tint in every view
        // state.
        ImageViewCompat.setImageTintList(binding.icon, ColorStateList.valueOf(context.getColor(color)))
        binding.label.text = StringResources.getString(context, label)
    }

    /**
     * Calling this again with the same value just applies the same resources again.
     */
    fun setState(favorite: Boolean) {
        this@FavoriteButton.favorite = favorite
        if (this@FavoriteButton.favorite)
            applyState(R.drawable.ic_favourite, R.color.yellow00, R.string.game_favourite)
        else
            applyState(R.drawable.ic_not_favourite, R.color.grey20, R.string.game_not_favourite)
    }


}
