/*
 * Suspend block that ignores its coroutine scope and asks the owning view model to execute a
 * NavigationAction built from itself and Navigation.Close.
 */
package com.pelvevan.app.screens.terms.main

import com.pelvevan.app.screens.terms.main.TermsMainViewModel.Navigation
import kotlinx.coroutines.CoroutineScope
import unnamed.NavigationAction

class InitialStateLambda(
    private val owner: TermsMainViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.execute(NavigationAction(owner, Navigation.Close, 2))
    }
}
