/*
 * Backs the help screen with a list of help options and one-shot navigation and close events. On
 * creation it starts loading the questions on a background dispatcher and records a help view
 * analytics event. Navigation names each destination the screen can ask for.
 */
package com.pelvevan.app.screens.mainmenu.main.help

import unnamed.AnalyticsEvent
import unnamed.AnalyticsTracker
import unnamed.BaseViewModel
import unnamed.DocumentPolicy
import unnamed.HelpDependencies
import unnamed.HelpOption
import unnamed.LoadQuestionsFlow
import unnamed.PostableLiveData
import unnamed.SingleLiveEvent
import unnamed.launchJob

class HelpViewModel(
    val dependencies: HelpDependencies,
    analyticsTracker: AnalyticsTracker,
    val repository: DocumentPolicy
) : BaseViewModel() {

    /**
     * Starts as an empty list rather than null, so observers receive a list before anything is
     * loaded.
     */
    val questions = PostableLiveData<List<HelpOption>>(emptyList())

    /**
     * One-shot events, so a navigation request is delivered once rather than replayed to a new
     * observer.
     */
    val navigationEvents = SingleLiveEvent<Navigation>()

    val closeEvents = SingleLiveEvent<Unit>()

    init {
        // LoadQuestionsFlow is given this view model, which is how it can reach questions and the
        // other members.
        launchJob(
            dependencies.dispatchers.background(),
            block = LoadQuestionsFlow(this, null)
        )

        // Tracked once per view model instance, at creation.
        analyticsTracker.track(AnalyticsEvent.HelpAndSupportView)
    }

    /**
     * HelpFragment handles every case in one exhaustive when, so a new object here needs a branch
     * there.
     */
    sealed class Navigation {
        object NavigateToSupport : Navigation()
        object NavigateToFeedback : Navigation()
        object OpenTerms : Navigation()
        object OpenPrivacy : Navigation()
        object OpenFaqLimits : Navigation()
        object OpenFaqFees : Navigation()
        object OpenFaqDeposit : Navigation()
        object OpenFaqWithdrawal : Navigation()
        object ContactSupport : Navigation()
        object NavigateToUpload : Navigation()
    }
}
