/*
 * Suspend block that loads the terms through the view model's repository and only then posts the
 * event it was built with, so if loading throws, nothing is posted.
 */
package com.pelvevan.app.screens.terms.main

import com.pelvevan.app.screens.terms.main.TermsMainViewModel.Navigation
import kotlinx.coroutines.CoroutineScope

class LoadTermsLambda(
    private val owner: TermsMainViewModel,
    private val event: Navigation
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.termsRepository.loadTerms()
        owner.navigationEvents.post(this.event)
    }
}
