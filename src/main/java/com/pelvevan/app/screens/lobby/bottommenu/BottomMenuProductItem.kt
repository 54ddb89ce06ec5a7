/*
 * Draws one product button in the bottom bar's product row, with an icon and a label.
 * setIconAndLabel sets the label and a starting icon from resource ids. updateIcon then switches
 * the icon between a page's active selector drawable and its inactive container drawable as
 * selection changes. iconRes records only the drawable most recently chosen by updateIcon.
 */
package com.pelvevan.app.screens.lobby.bottommenu

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import ia.BottomMenuProductItemBinding
import rb.BottomPage
import tl.LayoutInflaters
import lt.betsafe.casino.R

class BottomMenuProductItem : ConstraintLayout {

    private val binding: BottomMenuProductItemBinding

    /**
     * Starts as the home icon and changes only inside updateIcon.
     */
    private var iconRes: Int = R.drawable.ic_home

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        binding = BottomMenuProductItemBinding.inflate(LayoutInflaters.inflater(context), this, true)
    }

    /**
     * The drawable depends on both arguments: (CasinoPage, true) gives the casino selector icon
     * and (CasinoPage, false) the casino container icon. Pages without a product icon get ic_home
     * in either case.
     */
    fun updateIcon(page: BottomPage, active: Boolean) {
        iconRes = if (active) {
            when (page) {
                BottomPage.AllSportsPage -> R.drawable.ic_tabbar_selector_allsports_active
                BottomPage.LiveSportsPage -> R.drawable.ic_tabbar_selector_livesports_active
                BottomPage.CasinoPage -> R.drawable.ic_tabbar_selector_casino_active
                BottomPage.LiveCasinoPage -> R.drawable.ic_tabbar_selector_livecasino_active
                BottomPage.BetGamesPage -> R.drawable.ic_tabbar_selector_betgames_active
                else -> R.drawable.ic_home
            }
        } else {
            when (page) {
                BottomPage.AllSportsPage -> R.drawable.ic_tabbar_container_allsports
                BottomPage.LiveSportsPage -> R.drawable.ic_tabbar_container_livesports
                BottomPage.CasinoPage -> R.drawable.ic_tabbar_container_casino
                BottomPage.LiveCasinoPage -> R.drawable.ic_tabbar_container_livecasino
                BottomPage.BetGamesPage -> R.drawable.ic_tabbar_container_betgames
                else -> R.drawable.ic_home
            }
        }
        binding.iconImageView.setImageResource(iconRes)
    }

    /**
     * Sets the image straight from drawableRes without storing it in iconRes; the label id is
     * turned into text through LayoutInflaters.localizedString.
     */
    fun setIconAndLabel(@DrawableRes drawableRes: Int, @StringRes label: Int) {
        binding.labelTextView.text = LayoutInflaters.localizedString(context, label)
        binding.iconImageView.setImageResource(drawableRes)
    }
}
