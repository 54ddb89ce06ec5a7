/*
 * Builds a bottom navigation bar: a first button opens a row of product buttons with a slide
 * animation, and search and menu buttons sit beside it. Every page the user picks is passed to the
 * listener callback. The constructor inflates the layout, creates both animations, wires the click
 * handlers, labels each product button and draws the buttons once. After that, setState moves the
 * highlight and redraws, and setAgeRestrictions changes which product buttons are shown.
 * selectedPage and previousPage are shared by the click handlers, setState and setAgeRestrictions
 * to decide which product icon is active.
 */
package com.pelvevan.app.screens.lobby.bottommenu

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.constraintlayout.widget.ConstraintLayout
import ia.BottomMenuBinding
import rb.BottomPage
import tl.LayoutInflaters
import wl.clicks
import wl.setClickListener
import lt.betsafe.casino.R

class BottomMenu : ConstraintLayout {

    companion object {
        /**
         * Product set used when setAgeRestrictions gets false; it has the same five pages that
         * visiblePages starts with.
         */
        private val allPages = listOf(
            BottomPage.AllSportsPage,
            BottomPage.LiveSportsPage,
            BottomPage.CasinoPage,
            BottomPage.LiveCasinoPage,
            BottomPage.BetGamesPage
        )
        /**
         * Product set used under age restrictions: allPages without LiveCasinoPage.
         */
        private val ageRestrictedPages = listOf(
            BottomPage.AllSportsPage,
            BottomPage.LiveSportsPage,
            BottomPage.CasinoPage,
            BottomPage.BetGamesPage
        )
    }

    /**
     * Pages that setState ignores, so choosing menu, blank or search never moves the product
     * highlight.
     */
    private val nonSelectablePages = listOf(BottomPage.MenuPage, BottomPage.BlankPage, BottomPage.SearchPage)
    private val productPages = listOf(BottomPage.BlankPage, BottomPage.AllSportsPage, BottomPage.LiveSportsPage)
    /**
     * Product buttons currently shown. The constructor attaches click handlers to the pages listed
     * here at that moment, and setAgeRestrictions later replaces the contents.
     */
    private val visiblePages = arrayListOf(BottomPage.AllSportsPage, BottomPage.LiveSportsPage, BottomPage.CasinoPage, BottomPage.LiveCasinoPage, BottomPage.BetGamesPage)

    private val binding: BottomMenuBinding
    private var selectedPage: BottomPage = BottomPage.AllSportsPage
    private var previousPage: BottomPage = BottomPage.AllSportsPage
    /**
     * True while the product row is open; it is set by a first-button click and cleared only when
     * the slide-out animation ends.
     */
    private var productsVisible: Boolean = false

    var listener: (BottomPage) -> Unit = {}

    private fun itemFor(page: BottomPage): BottomMenuItem =
            when (page) {
                BottomPage.SearchPage -> binding.thirdItem
                BottomPage.MenuPage -> binding.fifthItem
                else -> binding.thirdItem
            }

    /**
     * Maps each product page to its own button; any page without one falls back to the sports
     * button.
     */
    private fun productItemFor(page: BottomPage): BottomMenuProductItem =
            when (page) {
                BottomPage.AllSportsPage -> binding.sports
                BottomPage.LiveSportsPage -> binding.livesports
                BottomPage.CasinoPage -> binding.casino
                BottomPage.LiveCasinoPage -> binding.livecasino
                BottomPage.BetGamesPage -> binding.betgames
                else -> binding.sports
            }


    /**
     * setup ignores non-product pages, so the first button keeps showing the last product; search
     * and menu get their selected flag from selectedPage.
     */
    private fun updateButtons() {
        binding.firstItem.setup(selectedPage)
        itemFor(BottomPage.SearchPage).setContent(R.drawable.ic_search, R.string.search, selectedPage == BottomPage.SearchPage)
        itemFor(BottomPage.MenuPage).setContent(R.drawable.ic_navigation_menu, R.string.menu, selectedPage == BottomPage.MenuPage)

        binding.productsButtons.visibility = if (productsVisible) View.VISIBLE else View.GONE
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Activates the icon of the starting page, AllSportsPage, once inflation has finished.
        productItemFor(selectedPage).updateIcon(selectedPage, true)
    }

    /**
     * Moves from one full own-height below its place (fromY 1.0) up to its place (toY 0.0) over
     * 300 ms.
     */
    private fun createSlideInAnimation() = TranslateAnimation(
            TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
            TranslateAnimation.RELATIVE_TO_SELF, 1.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f).apply {
        duration = 300
    }

    /**
     * Reverse of the slide-in: moves from its place (0.0) down by its own height (1.0) over 300
     * ms.
     */
    private fun createSlideOutAnimation() = TranslateAnimation(
            TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
            TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 1.0f).apply {
        duration = 300
    }

    private val slideInAnimation: TranslateAnimation
    private val slideOutAnimation: TranslateAnimation

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        // binding must exist before any step below, because each of them reaches views through it.
        binding = BottomMenuBinding.inflate(LayoutInflaters.inflater(context), this, true)

        slideInAnimation = createSlideInAnimation()
        slideOutAnimation = createSlideOutAnimation()
        // The row is hidden only in onAnimationEnd, so it stays drawn while it slides away.
        slideOutAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {

            }

            override fun onAnimationEnd(animation: Animation?) {
                productsVisible = false
                binding.productsButtons.visibility = View.GONE
            }

            override fun onAnimationStart(animation: Animation?) {
            }
        })

        // A tap reports the page, moves the active icon from previousPage to the tapped page and
        // closes the row. selectedPage itself changes only through setState.
        visiblePages.forEach { page ->
            productItemFor(page).visibility = View.VISIBLE
            productItemFor(page).clicks(600) {
                listener(page)
                productItemFor(previousPage).updateIcon(previousPage, false)
                productItemFor(page).updateIcon(page, true)

                binding.productsButtons.startAnimation(slideOutAnimation)
            }
        }
        binding.firstItem.setClickListener {
            productsVisible = true

            // The row must be VISIBLE before the slide-in starts, or the animation would not be
            // drawn.
            binding.productsButtons.visibility = View.VISIBLE
            binding.productsButtons.startAnimation(slideInAnimation)
        }

        itemFor(BottomPage.SearchPage).clicks(600) {
            listener(BottomPage.SearchPage)
        }
        itemFor(BottomPage.MenuPage).clicks(600) {
            listener(BottomPage.MenuPage)
        }

        // Gives each product button its inactive container icon and label; onFinishInflate then
        // activates the selected one.
        productItemFor(BottomPage.AllSportsPage).setIconAndLabel(R.drawable.ic_tabbar_container_allsports, R.string.all_sports)
        productItemFor(BottomPage.LiveSportsPage).setIconAndLabel(R.drawable.ic_tabbar_container_livesports, R.string.live_sports)
        productItemFor(BottomPage.CasinoPage).setIconAndLabel(R.drawable.ic_tabbar_container_casino, R.string.casino)
        productItemFor(BottomPage.LiveCasinoPage).setIconAndLabel(R.drawable.ic_tabbar_container_livecasino, R.string.live_casino)
        productItemFor(BottomPage.BetGamesPage).setIconAndLabel(R.drawable.ic_tabbar_container_betgames, R.string.bet_games)

        // productsVisible is still false here, so the product row starts GONE.
        updateButtons()
    }

    fun setAgeRestrictions(isRestricted: Boolean) {

        // Under restrictions, a selected LiveCasinoPage is swapped for CasinoPage: the listener is
        // told and the casino icon is activated before the live casino button is hidden.
        val selectedPages = if (isRestricted) {
            // Current page should be changed
            if (selectedPage == BottomPage.LiveCasinoPage) {
                listener(BottomPage.CasinoPage)
                productItemFor(previousPage).updateIcon(previousPage, false)
                productItemFor(BottomPage.CasinoPage).updateIcon(BottomPage.CasinoPage, true)
            }

            ageRestrictedPages
        } else {
            allPages
        }

        // Old buttons are hidden before the new set is shown. Switching to restricted hides five
        // and shows four, which leaves livecasino GONE.
        visiblePages.forEach {
            productItemFor(it).visibility = View.GONE
        }
        visiblePages.clear()
        visiblePages.addAll(selectedPages)

        visiblePages.forEach {
            productItemFor(it).visibility = View.VISIBLE
        }
    }

    fun setDot(page: BottomPage) {
    }

    fun setState(selected: BottomPage) {
        if (selected in nonSelectablePages) return

        previousPage = selectedPage
        selectedPage = selected
        if (selectedPage in productPages) {
            // Nothing to do yet
        }
        // Example: from AllSportsPage to CasinoPage, the sports button gets its container icon and
        // the casino button its active icon.
        productItemFor(previousPage).updateIcon(previousPage, false)
        productItemFor(selectedPage).updateIcon(selectedPage, true)
        updateButtons()
    }
}
