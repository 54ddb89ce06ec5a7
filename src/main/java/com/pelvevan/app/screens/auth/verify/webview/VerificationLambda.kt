/*
 * Finishes web verification by fetching affiliate info and running the sync for the screen's
 * registration id. Each sync result is then turned into either success handling or an error posted
 * through the view model. On success the fragment gets Done and navigates back.
 */
package com.pelvevan.app.screens.auth.verify.webview

import com.pelvevan.domain.models.AppError
import unnamed.SyncViewModel

class VerificationLambda(
    private val viewModel: VerificationWebViewViewModel
) {

    suspend operator fun invoke() {
        val data = viewModel.data
        val affiliateInfo = viewModel.affiliateApi.fetchAffiliateInfo()
        val registrationId = data.registrationId
        // When no affiliate info comes back, both code and source are passed as null.
        val result = viewModel.syncViewModel.runSync(registrationId, affiliateInfo?.code, affiliateInfo?.source)
        when (result) {
            SyncViewModel.SyncResult.Success -> {
                // With a registration id of zero the PIN store setting is left untouched, but the
                // account status is still updated.
                if (registrationId != 0) {
                    viewModel.pinStore.enabled = true
                }
                viewModel.accountRepository.updateStatus(false)
                viewModel.navigation.send(VerificationWebViewViewModel.Navigation.Done)
            }
            SyncViewModel.SyncResult.AccountLocked -> {
                viewModel.postError(AppError.AuthError.AccountLockedError)
            }
            is SyncViewModel.SyncResult.ApiError -> {
                viewModel.postError(result.error)
            }
            is SyncViewModel.SyncResult.Crash -> {
                viewModel.postError(result.throwable)
            }
            is SyncViewModel.SyncResult.Failure -> {
                viewModel.postError(result.error)
            }
        }
    }
}
