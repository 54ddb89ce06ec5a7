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
                // Logged-out users get the auth-required message and no loaded info.
                WithdrawalEffect.ShowAdditionalInfo(null, R.string.en_byll_error_auth_required_general)
            } else {
                // Logged-in users get the info loaded from the repository as the description; any
                // failure from that load reaches the caller before anything is emitted.
                WithdrawalEffect.ShowAdditionalInfo(
                    viewModel.additionalInfoUseCase.repository.loadWithdrawalAdditionalInfo(),
                    null
                )
            }
        )
}
