package com.pelvevan.app.screens.terms.main

import com.pelvevan.domain.models.auth.LoginData
import com.pelvevan.domain.models.auth.TermsMode
import unnamed.BaseViewModel
import unnamed.ConfigProvider
import unnamed.DataSourceHolder
import unnamed.PopoverStateHolder
import unnamed.SingleLiveEvent
import unnamed.StateLiveData
import unnamed.TermsRepository
import unnamed.execute
import unnamed.launchInScope
import unnamed.throttled
import unnamed.update

/**
 * showBack and mode come from the fragment's nav arguments through parametersOf, in that order.
 */
class TermsMainViewModel(
    showBack: Boolean,
    internal val mode: TermsMode,
    private val termsRepository: TermsRepository,
    internal val accountSource: DataSourceHolder,
    private val resourceProvider: ConfigProvider,
    private val router: PopoverStateHolder
) : BaseViewModel() {

    val showBackButton: StateLiveData<Boolean> = StateLiveData(showBack)

    /**
     * Single-shot events keep a navigation from being replayed after a configuration change.
     */
    private val _navigation = SingleLiveEvent<Navigation>()
    val navigation: SingleLiveEvent<Navigation> = _navigation

    /**
     * Starts false, so Next is invalid until the user accepts.
     */
    private val _termsAcceptedState = StateLiveData(false)
    val termsAcceptedState: StateLiveData<Boolean> = _termsAcceptedState

    fun acceptTerms(accepted: Boolean) {
        // Throttled so rapid toggles don't flood state updates.
        throttled { _termsAcceptedState.update(accepted) }
    }

    fun proceed() {
        // Proceed ignores termsAcceptedState; gating relies on the Next button's valid state.
        // In every mode the acceptance is recorded, then the mode's navigation is posted (no graph
        // holds ShowNavigation's navFragment, so after it the screen stayed; the splash's mode went
        // on to a plain lobby and recorded nothing, so the splash asked again at each start); a
        // failure there posts no navigation.
        launchInScope(ResolveNavigationLambda(this))
    }

    /** The sheet is dismissed while the terms show: the screen closes through its navigation. */
    fun refresh() {
        execute { _navigation.postValueOnMain(Navigation.Close) }
    }

    fun openWebView() {
        throttled { _navigation.postValueOnMain(Navigation.OpenWebView) }
    }

    /**
     * Several variants are never emitted by this view model but are still handled by
     * NavigationObserver.
     */
    sealed interface Navigation {
        data class SuggestBiometric(val data: LoginData?) : Navigation
        data object Welcome : Navigation
        data object WelcomeBack : Navigation
        data object CompleteSplash : Navigation
        object OpenLobby : Navigation
        data object Close : Navigation
        object Back : Navigation
        object ShowNavigation : Navigation
        object OpenWebView : Navigation
        data class KycError(val isMajor: Boolean, val data: LoginData?, val isBiometric: Boolean) :
            Navigation

        data class ResponsibleGaming(val data: LoginData?, val isBiometric: Boolean) : Navigation
    }
}
