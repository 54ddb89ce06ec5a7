/*
 * Holds the verification screen's input data and the services that VerificationLambda uses. It
 * exposes the URL and navigation events that the fragment observes.
 */
package com.pelvevan.app.screens.auth.verify.webview

import unnamed.AccountRepository
import unnamed.AffiliateApi
import unnamed.BaseViewModel
import unnamed.PostableLiveData
import unnamed.AppsFlyerSubscription
import unnamed.PinPreferencesStore
import unnamed.SingleLiveEvent
import unnamed.SyncViewModel

class VerificationWebViewViewModel(
    val data: VerificationWebViewData,
    val syncViewModel: SyncViewModel,
    val accountRepository: AccountRepository,
    val affiliateApi: AffiliateApi<AppsFlyerSubscription>,
    val pinStore: PinPreferencesStore,
) : BaseViewModel() {

    sealed class Navigation {
        object Back : Navigation()
        object Done : Navigation()
    }

    /**
     * Starts with the URL from the data passed in, and the fragment loads it after formatting.
     */
    val url = PostableLiveData(data.url)
    /**
     * Carries Back or Done, and the fragment pops the screen on either one.
     */
    val navigation = SingleLiveEvent<Navigation>()
}
