/*
 * Shows or hides the terms screen's back button through the fragment's binding whenever the
 * observed visibility flag changes.
 */
package com.pelvevan.app.screens.terms.main

import unnamed.setVisibleOrGone

internal class BackObserver(private val fragment: TermsMainFragment) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        with(fragment.binding) {
            btnBack.setVisibleOrGone(visible)
        }
    }
}
