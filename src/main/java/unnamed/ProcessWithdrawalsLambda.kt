package unnamed

import com.pelvevan.app.screens.mainmenu.main.withdrawal.WithdrawalViewModel
import com.pelvevan.domain.models.withdrawal.WithdrawalsData

/**
 * Keeps the withdrawal requests that still have a redirect URL or are unused, copies them for one
 * brand, publishes them and updates the credit card warning flag of the form state.
 */
fun processWithdrawalsLambda(
    viewModel: WithdrawalViewModel,
    withdrawalsData: WithdrawalsData?
): suspend a82.() -> Unit = {
    if (viewModel.moneyFormatter.isEnabled()) {
        // Null data or a null request list publishes nothing and leaves the form state as it is.
        if (withdrawalsData != null && withdrawalsData.requests != null) {
            // A request is dropped only when its redirect URL is null or empty and it is used.
            val requests = withdrawalsData.requests!!
                .filter { !it.redirectUrl.isNullOrEmpty() || !it.used }
                .map {
                    if (BrandProvider.current() == BrandProvider.Betsson) {
                        it.copy(bank = it.bank)
                    } else {
                        it
                    }
                }
            // The requests are published before the form state is updated.
            viewModel.processedRequests.j(requests)
            val formState = viewModel.formState
            // When formState holds null, null is set back, because copy runs only on a non-null
            // state.
            val state = formState.d() as WithdrawalFormState?
            formState.j(state?.copy(showCreditCardWarning = withdrawalsData.showCreditCardWarning))
        }
    }
}
