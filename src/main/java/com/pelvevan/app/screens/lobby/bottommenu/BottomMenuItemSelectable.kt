/*
 * Shows the icon and label of the selected product page on the bar's first button. It starts with
 * the home icon and an empty label. setup replaces both with the active drawable and the localized
 * label of a product page, and leaves them as they are for any other page, so the button keeps
 * showing the last product chosen.
 */
package com.pelvevan.app.screens.lobby.bottommenu

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import ia.BottomMenuItemSelectableBinding
import rb.BottomPage
import tl.LayoutInflaters
import lt.betsafe.casino.R

class BottomMenuItemSelectable : ConstraintLayout {

    private val binding: BottomMenuItemSelectableBinding

    var state = BottomMenuItem.State.SELECTED
    /**
     * Keeps the last label set by setup; it stays empty until the first product page arrives.
     */
    private var label = ""

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        binding = BottomMenuItemSelectableBinding.inflate(LayoutInflaters.inflater(context), this, true)

        binding.iconImageView.setImageResource(R.drawable.ic_home)
        binding.labelTextView.text = label
    }

    fun setup(selected: BottomPage) {

        // An early return for non-product pages leaves the icon and label from the previous
        // product in place.
        if (selected !in listOf(BottomPage.AllSportsPage, BottomPage.LiveSportsPage, BottomPage.CasinoPage, BottomPage.LiveCasinoPage, BottomPage.BetGamesPage)) return

        // The label is resolved through LayoutInflaters.localizedString, the same way
        // BottomMenuProductItem resolves its labels.
        label = LayoutInflaters.localizedString(context, when(selected) {
            BottomPage.AllSportsPage -> R.string.all_sports
            BottomPage.LiveSportsPage -> R.string.live_sports
            BottomPage.CasinoPage -> R.string.casino
            BottomPage.LiveCasinoPage -> R.string.live_casino
            BottomPage.BetGamesPage-> R.string.bet_games
            else -> R.string.bottom_navigation_first_item
        })
        // Uses the active variant, e.g. CasinoPage gives ic_tabbar_selector_casino_active, the
        // same drawable a selected casino product button shows.
        val drawableRes = when(selected) {
            BottomPage.LiveSportsPage -> R.drawable.ic_tabbar_selector_livesports_active
            BottomPage.CasinoPage -> R.drawable.ic_tabbar_selector_casino_active
            BottomPage.AllSportsPage -> R.drawable.ic_tabbar_selector_allsports_active
            BottomPage.LiveCasinoPage -> R.drawable.ic_tabbar_selector_livecasino_active
            BottomPage.BetGamesPage -> R.drawable.ic_tabbar_selector_betgames_active
            else -> R.drawable.ic_home
        }
        binding.iconImageView.setImageResource(drawableRes)
        binding.labelTextView.text = label
    }

    fun setCounter(count: Int) {
    }
}
