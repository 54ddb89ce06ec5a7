package com.pelvevan.casino.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import coil.load

/**
 * The game's picture on its details screen, written from the screen's calls: the picture's
 * address, and its badges (an exclusive game, its tags) as the view's description.
 */
class GameIconView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {

    fun setIconUrl(url: String?) {
        load(url)
    }

    fun setBadges(exclusive: Boolean, tags: List<String>) {
        isActivated = exclusive
        contentDescription = tags.joinToString()
    }
}
