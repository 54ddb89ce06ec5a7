/*
 * Mirrors the accepted-terms flag into the consent switch and the Next button's valid state, so
 * both follow the view model's value.
 */
package com.pelvevan.app.screens.terms.main

internal class TermsAcceptedObserver(private val fragment: TermsMainFragment) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        with(fragment.binding) {
            btnConsentSwitch.setChecked(value)
            btnNext.setValid(value)
        }
    }
}
