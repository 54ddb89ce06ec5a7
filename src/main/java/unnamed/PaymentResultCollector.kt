/*
 * Turns a payment result code into an action on the deposit web view fragment's view model:
 * success forwards DepositSuccess as parameters, and every other outcome shows a generic error.
 */
package unnamed

import com.pelvevan.app.screens.mainmenu.main.deposit.depositwebview.DepositWebViewFragment
import kotlinx.coroutines.CoroutineScope

class PaymentResultCollector(
            private val result: PaymentResult,
            private val fragment: DepositWebViewFragment
) {
    suspend fun collect(scope: CoroutineScope) {
        val code = result.resultCode
        // A null result code is treated the same as an unknown or failed one.
        if (code != null) {
            when (code) {
                "payment_success" -> {
                    // Only this branch returns early; all other branches fall through to the end
                    // after showing the error.
                    fragment.viewModel.onParamsReceived(DepositSuccess)
                    return
                }
                "payment_error" -> fragment.viewModel.showGenericError()
                "deposit_request_return" -> fragment.viewModel.showGenericError()
                else -> fragment.viewModel.showGenericError()
            }
        } else {
            fragment.viewModel.showGenericError()
        }
    }
}
