/*
 * Turns W2gFormViewModel navigation events into calls on the fragment's navigation controller. A
 * DateRangePicker event opens the date range destination with a rightward slide transition. Any
 * other event type throws NoWhenBranchMatchedException.
 */
package com.pelvevan.app.screens.mainmenu.main.taxinformation.w2gform

import unnamed.DateRangeDirections
import unnamed.FragmentNavController
import unnamed.NavTransitions
import unnamed.NavigationHelper
import unnamed.SlideDirection
import unnamed.SlideTransition

class NavigationHandler : (W2gFormViewModel.Navigation) -> Unit {

    private val fragment: W2gFormFragment

    constructor(fragment: W2gFormFragment) {
        this.fragment = fragment
    }

    override fun invoke(event: W2gFormViewModel.Navigation) {
        when (event) {
            is W2gFormViewModel.Navigation.DateRangePicker -> {
                val nav = FragmentNavController.find(fragment)
                // Passes the event's current range as the destination's argument.
                val directions = DateRangeDirections(event.currentDateRange)
                NavigationHelper.navigate(
                    nav,
                    directions,
                    NavTransitions.options(SlideTransition(SlideDirection.RIGHT, null, false)),
                )
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
