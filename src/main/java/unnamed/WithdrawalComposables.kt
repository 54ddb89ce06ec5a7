package unnamed

import androidx.compose.ui.platform.LocalView
import androidx.navigation.findNavController
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.pelvevan.app.R
import com.pelvevan.app.screens.mainmenu.main.withdrawal.WithdrawalAction
import com.pelvevan.app.screens.mainmenu.main.withdrawal.WithdrawalEffect
import com.pelvevan.app.screens.mainmenu.main.withdrawal.WithdrawalViewModel

/**
 * The withdrawal screen's content as WithdrawalFragment sets it, in the brand's theme (its Compose
 * form in the first commit is decompiled lambdas over a copied Composer, which stay out): the
 * payment methods, the amount against the chosen method's limits, the bank details where the brand
 * takes them, the withdraw button and the pending requests; the view model's effects show as
 * dialogs, an error in [WithdrawalViewModel.hasError] (which back clears).
 */
@Composable
fun WithdrawalComposable(viewModel: WithdrawalViewModel, owner: LifecycleOwner) {
    BrandThemeProvider(null) {
        val methods by viewModel.methods.observeAsState(emptyList())
        val requests by viewModel.withdrawalRequests.observeAsState(emptyList())
        val amountState by viewModel.balanceState.observeAsState(ValidationState.Idle)
        val submitEnabled by viewModel.submitEnabled.observeAsState(false)
        val form by viewModel.formState.observeAsState()
        val error by viewModel.hasError.observeAsState()
        var amount by remember { mutableStateOf("") }
        var done by remember { mutableStateOf<Pair<Int, Int>?>(null) }
        val view = LocalView.current

        LaunchedEffect(owner) {
            owner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effects.collect { effect ->
                    when (effect) {
                        is WithdrawalEffect.ShowErrorView -> viewModel.hasError.value = effect.throwable
                        is WithdrawalEffect.ShowWithdrawalErrorView ->
                            viewModel.hasError.value = effect.throwable ?: IllegalStateException()
                        is WithdrawalEffect.ShowWithdrawalSuccessView -> done = effect.titleId to effect.descriptionId
                        // A sent withdrawal opens its success screen.
                        is WithdrawalEffect.ShowStatus ->
                            if (effect.status == 3) view.findNavController().navigate(R.id.withdrawalSuccessFragment)
                            else done = R.string.some_error_happened to R.string.something_went_wrong
                        is WithdrawalEffect.WithdrawalCreated -> {
                            amount = ""
                            done = R.string.transaction_pending to R.string.your_pending_transaction_review
                            viewModel.loadPaymentMethods()
                        }
                        else -> Unit
                    }
                }
            }
        }

        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
            methods.orEmpty().forEach { method ->
                val name = (method.data as? PaymentMethodData.Standard)?.method?.name ?: method.id
                Text(
                    text = if (method.isSelected) "✓ $name" else name,
                    color = AppTheme.colors.textPrimary,
                    modifier = Modifier.fillMaxWidth().clickable {
                        viewModel.handleAction(WithdrawalAction.SelectPaymentMethod(method))
                    }.padding(vertical = 12.dp),
                )
                if (method.isSelected && method.info.isNotEmpty()) {
                    Text(method.info, color = AppTheme.colors.textSecondary)
                }
            }
            if (methods.orEmpty().any { it.isSelected }) {
                val invalid = (amountState as? ValidationState.Invalid)?.error
                AppTextField(
                    label = stringResource(R.string.withdrawal),
                    value = amount,
                    onValueChange = {
                        amount = it
                        viewModel.handleAction(WithdrawalAction.ChangeAmount(it.toBigDecimalOrNull()))
                    },
                    error = when (invalid) {
                        is ValidationError.BelowMinimum ->
                            stringResource(R.string.minimum_withdrawal_amount_is, invalid.limit.toPlainString())
                        is ValidationError.AboveMaximum ->
                            stringResource(R.string.maximum_withdrawal_amount_is, invalid.limit.toPlainString())
                        else -> null
                    },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                )
                if (Brand.current() == Brand.Betarabia && !viewModel.isSpecialMethod()) {
                    AppTextField(
                        label = stringResource(R.string.withdrawal_form_bank_transfer_iban),
                        value = form?.iban.orEmpty(),
                        onValueChange = { viewModel.handleAction(WithdrawalAction.ChangeBankTransferIban(it)) },
                    )
                }
            }
            PrimaryButton(
                modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp),
                enabled = submitEnabled == true,
                textRes = R.string.withdraw,
                onClick = { viewModel.handleAction(WithdrawalAction.Withdrawal) },
            )
            requests.orEmpty().forEach { request ->
                Text("${request.bank}: ${request.amount}", color = AppTheme.colors.textPrimary)
            }
        }

        error?.let {
            MessageDialog(
                title = stringResource(R.string.some_error_happened),
                message = it.message.orEmpty(),
                confirmText = stringResource(R.string.close),
                onDismiss = { viewModel.hasError.value = null },
            )
        }
        done?.let { (title, message) ->
            MessageDialog(stringResource(title), stringResource(message), stringResource(R.string.ok)) { done = null }
        }
    }
}
