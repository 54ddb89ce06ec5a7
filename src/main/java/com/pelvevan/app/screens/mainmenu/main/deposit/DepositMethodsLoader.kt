/*
 * Turns the domain deposit methods into DepositMethod rows and publishes them to the view model.
 * First it filters the list by brand index. It then builds the rows and writes them to payments,
 * which must happen before the requireValue reads that follow. After that it restores a remembered
 * selection and applies a brand-specific default. Last, it splits the rows into the two ready
 * states.
 */
package com.pelvevan.app.screens.mainmenu.main.deposit

import com.pelvevan.domain.models.deposit.DepositPaymentMethod
import unnamed.Brand
import com.pelvevan.app.screens.mainmenu.main.deposit.DepositMethod
import unnamed.PaymentFormState
import unnamed.currentIndex
import unnamed.requireValue

class DepositMethodsLoader(
    private val viewModel: DepositViewModel
) {
    suspend operator fun invoke(paymentMethods: List<DepositPaymentMethod>) {
        // Some brands hide a single bank from the deposit list.
        val enabledPaymentMethods: List<DepositPaymentMethod> = paymentMethods.let { methods ->
            when (Brand.currentIndex()) {
                // Brand index 1 and brand index 2 each exclude a different fixed bank id. Any
                // other index keeps the list whole.
                1 -> methods.filter { it.bankId != 194u }
                2 -> methods.filter { it.bankId != 259u }
                else -> methods
            }
        }
        viewModel.payments.value = enabledPaymentMethods.map { method ->
            val brandIndex = Brand.currentIndex()
            DepositMethod(
                id = method.id.toString(),
                selected = false,
                payment = PaymentFormState.Item(
                    item = method,
                    showErrorMessage = false
                ),
                hasPhone = method.formData?.let {
                    // For brand index 0 or 2, any non-empty form data counts as a phone field. For
                    // other brands, some field type must contain "phone_number", ignoring case, so
                    // "PHONE_NUMBER_INPUT" matches. A null formData gives false.
                    if (brandIndex == 0 || brandIndex == 2) {
                        it.isNotEmpty()
                    } else {
                        it.any { data -> data.type?.lowercase()?.contains("phone_number") ?: false }
                    }
                } ?: false
            )
        }
        // The stored id is compared with the row ids built by toString above. If no row matches,
        // nothing is selected.
        if (viewModel.settings.rememberLastDepositMethod()) {
            val lastPaymentId = viewModel.userRepository.dataSource.getLastDepositMethodId()
            if (lastPaymentId != null) {
                viewModel.payments.requireValue().find { it.id == lastPaymentId }?.let {
                    viewModel.selectPayment(it)
                }
            }
        }
        // This runs after the restore step, so on Mertle its selectPayment call for the first
        // "netcommerce" row comes last.
        for (method in viewModel.payments.requireValue()) {
            if (Brand.current() == Brand.Mertle && method.payment.intentName == "netcommerce") {
                viewModel.selectPayment(method)
                break
            }
        }
        // The first list takes web-view or "paycrypto" rows. The second list needs isWebView to be
        // false, not just not true. A row with a null isWebView and another intent name lands in
        // neither list.
        viewModel.state.value = DepositViewModel.DepositState.ReadyState(
            depositMethods = viewModel.payments.value?.filter { it.payment.isWebView == true || it.payment.intentName == "paycrypto" } ?: emptyList()
        )
        viewModel.otherState.value = DepositViewModel.DepositState.ReadyState(
            depositMethods = viewModel.payments.value?.filter { it.payment.isWebView == false && it.payment.intentName != "paycrypto" } ?: emptyList()
        )
    }
}
