/*
 * Sends a deposit error effect built from two fixed string resources: a generic error string and a
 * deposit error message.
 */
package com.pelvevan.app.screens.mainmenu.main.deposit

import com.pelvevan.app.R
import unnamed.ContextHolder

class ShowErrorDialogLambda(private val viewModel: DepositViewModel) {
    suspend operator fun invoke(scope: ContextHolder) {
        with(viewModel) {
            actionChannel.send(DepositEffect.ShowDepositError(R.string.some_error_happened, R.string.deposit_error_message))
        }
    }
}
