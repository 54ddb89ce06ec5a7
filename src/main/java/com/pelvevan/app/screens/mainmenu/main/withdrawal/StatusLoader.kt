package com.pelvevan.app.screens.mainmenu.main.withdrawal

import com.pelvevan.app.R
import kotlinx.coroutines.CoroutineScope

class StatusLoader(private val viewModel: WithdrawalViewModel) {

    /**
     * The scope is unused; only the emitted effect matters.
     */
    suspend operator fun invoke(scope: CoroutineScope) =
        viewModel.eventChannel.emit(
            if (!viewModel.sessionManager.isLoggedIn()) {
                // Logged-out users get code 1 with an auth-required message and no loaded info.
                WithdrawalEffect.ShowAdditionalInfo(1, R.string.en_byll_error_auth_required_general, null)
            } else {
                // Code 2 carries info loaded from the repository; any failure from that load
                // reaches the caller before anything is emitted.
                WithdrawalEffect.ShowAdditionalInfo(
                    2,
                    null,
                    viewModel.additionalInfoUseCase.repository.loadWithdrawalAdditionalInfo()
                )
            }
        )
}
