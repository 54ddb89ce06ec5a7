package com.pelvevan.app.screens.mainmenu.main.responsiblegaming

import timber.log.Timber
import unnamed.AccountService
import unnamed.AnalyticsEvent
import unnamed.BaseViewModel
import unnamed.CombinedFlow
import unnamed.EventSink
import unnamed.FlowUtils
import unnamed.ListItem2
import unnamed.LoadType
import unnamed.PairConstructorReference
import unnamed.PostableLiveData
import unnamed.ResponsibleGamingDefaults
import unnamed.SingleLiveEvent
import unnamed.VerifiedStructureFlow
import unnamed.ViewModelDependencies
import unnamed.launchFlow
import unnamed.launchOperation

class ResponsibleGamingViewModel(
    eventSink: EventSink,
    responsibleGamingDefaults: ResponsibleGamingDefaults,
    accountService: AccountService,
    viewModelDependencies: ViewModelDependencies,
) : BaseViewModel() {

    /**
     * A single-delivery event, so a navigation is not replayed when the fragment re-subscribes
     * after a configuration change.
     */
    val navigationEvents = SingleLiveEvent<Navigation>()
    val items2: PostableLiveData<List<ListItem2>> = PostableLiveData(emptyList())

    init {
        // Enables account closure as soon as the screen is created, before any list is shown.
        launchOperation(
            operation = {
                accountService.accountClient.setClosureEnabled(true)
            }
        )

        // The load type is derived from the user status and settings streams together, so a change
        // in either can switch the feature set.
        val loadTypes = VerifiedStructureFlow(
            CombinedFlow(
                viewModelDependencies.userStatusSource.observeStatus(),
                viewModelDependencies.settingsSource.observeSettings(),
                PairConstructorReference,
            )
        )

        // Fills the list with the features for the current load type
        launchFlow(
            FlowUtils.distinct(loadTypes),
            handleError = Timber::e,
        ) { type ->
            val data: List<ListItem2> = when (type) {
                LoadType.CORE -> responsibleGamingDefaults.getCoreFeatures()
                LoadType.DEFAULT -> responsibleGamingDefaults.getDefaultFeatures()
                LoadType.ALL -> responsibleGamingDefaults.getAllFeatures()
            }

            // postValue allows the update from a background thread; the list starts empty until
            // the first load type arrives.
            items2.postValue(data)
        }

        // The view event is sent once per view model instance, not on each fragment re-creation.
        eventSink.send(AnalyticsEvent.ResponsibleGamingView)
    }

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
