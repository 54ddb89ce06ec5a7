package unnamed

import com.pelvevan.app.screens.mainmenu.main.withdrawal.WithdrawalViewModel

/**
 * Suspending callable that passes its delayMillis to the withdrawal view model's payment API
 * update.
 */
class WithdrawalDelayLambda(
    val viewModel: WithdrawalViewModel,
    val delayMillis: Long
) {
    suspend operator fun invoke() {
        viewModel.paymentRepository.api.update(delayMillis)
    }
}
