/*
 * Writes the view model's date range into dateRangeText, formatted by DateRangeFormatter with the
 * fragment's context, reading the fragment's current binding on each call.
 */
package com.pelvevan.app.screens.mainmenu.main.taxinformation.w2gform

import com.pelvevan.domain.models.transactions.DateRange
import unnamed.DateRangeFormatter

class DateRangeObserver : (DateRange) -> Unit {

    private val fragment: W2gFormFragment

    constructor(fragment: W2gFormFragment) {
        this.fragment = fragment
    }

    override fun invoke(dateRange: DateRange) {
        fragment.binding.dateRangeText.text = DateRangeFormatter.format(dateRange, fragment.requireContext())
    }
}
