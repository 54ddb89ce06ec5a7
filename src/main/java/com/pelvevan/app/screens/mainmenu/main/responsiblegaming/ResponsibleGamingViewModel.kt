/*
 * Holds the Responsible Gaming screen's state: a one-shot navigationEvents stream and menuItems,
 * the feature list to show. On construction it enables account closure through the account client.
 * It then derives a LoadType from the user and auth state and posts the matching feature list
 * whenever that type changes. Finally it sends one view analytics event.
 */
package com.pelvevan.app.screens.mainmenu.main.responsiblegaming

import timber.log.Timber
import unnamed.AccountService
import unnamed.AnalyticsEvent
import unnamed.BaseViewModel
import unnamed.CombinedFlow
import unnamed.EventSink2
import unnamed.ListItem2
import unnamed.LoadType
import unnamed.PairConstructorReference
import unnamed.PostableLiveData
import unnamed.ResponsibleGamingDefaults
import unnamed.SingleLiveEvent
import unnamed.VerifiedStructureFlow
import unnamed.ViewModelDependencies
import unnamed.launchFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow

class ResponsibleGamingViewModel(
    eventSink: EventSink2,
    responsibleGamingDefaults: ResponsibleGamingDefaults,
    accountService: AccountService,
    viewModelDependencies: ViewModelDependencies,
) : BaseViewModel() {

    /**
     * The fragment observes this stream and maps each of the twelve Navigation objects to a
     * destination.
     */
    val navigationEvents = SingleLiveEvent<Navigation>()
    /**
     * Starts as an empty list, so the menu shows nothing until the first LoadType is collected.
     */
    val menuItems: PostableLiveData<List<ListItem2>> = PostableLiveData(emptyList())

    init {
        // Started first in init; the list loading below does not read its result.
        launchFlow(
            block = {
                accountService.accountClient.setClosureEnabled(true)
            }
        )

        // Combines the user from the store with the auth state from the cache via
        // PairConstructorReference; VerifiedStructureFlow yields the LoadType collected below.
        val loadTypes = VerifiedStructureFlow(
            CombinedFlow(
                flow { viewModelDependencies.store.observeUser().collect(this) },
                viewModelDependencies.cache.observeAuthState(),
                PairConstructorReference,
            )
        )

        // Fills the list with the features for the current load type
        launchFlow(
            loadTypes.distinctUntilChanged(),
            onError = { Timber.e(it) },
        ) { type ->
            val data: List<ListItem2> = when (type) {
                // The three load types map to three fixed default sets, from core for unauthorized
                // users up to all features for verified users.
                LoadType.UNAUTHORIZED_STRUCTURE -> responsibleGamingDefaults.getCoreFeatures()
                LoadType.UNVERIFIED_STRUCTURE -> responsibleGamingDefaults.getDefaultFeatures()
                LoadType.VERIFIED_STRUCTURE -> responsibleGamingDefaults.getAllFeatures()
            }

            // Runs only when the type differs from the previous one, because of
            // distinctUntilChanged; errors in the flow are logged through Timber instead.
            menuItems.postValue(data)
        }

        // Sent once per ViewModel instance, from init.
        eventSink.send(AnalyticsEvent.ResponsibleGamingView)
    }

    /**
     * Five of these open graph destinations and seven open web views, as handled in the fragment.
     */
    sealed interface Navigation {
        data object Limits : Navigation
        data object LimitsHistory : Navigation
        data object SelfExclusion : Navigation
        data object TakeBreak : Navigation
        data object ResponsibleGaming : Navigation
        data object AccountClosure : Navigation
        data object BettingRegulation : Navigation
        data object BettingRules : Navigation
        data object SecurityPrivacy : Navigation
        data object PrivacyPolicy : Navigation
        data object TermsAndConditions : Navigation
        data object KycAndAmlPolicy : Navigation
    }
}
