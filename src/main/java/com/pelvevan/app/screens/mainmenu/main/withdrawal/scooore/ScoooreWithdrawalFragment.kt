/*
 * Renders the withdrawal screen and passes the user's actions to a view model. setupViews wires
 * the amount input, suggestion buttons and payment-method grid to view-model calls, and
 * observeViewModel subscribes each view-model stream to one handler that writes into the binding,
 * opens a popup or navigates. Withdrawals and cancellations happen in two steps: the view model
 * first emits a confirmation request, and the fragment calls back into it only when the user
 * presses confirm. Flags from the injected UiConfig choose between a recycler grid and a generated
 * accounts layout, and decide whether withdrawal limits are shown. Apart from the view model and
 * that config, the fragment holds no state.
 */
package com.pelvevan.app.screens.mainmenu.main.withdrawal.scooore

import android.view.View
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.pelvevan.app.screens.mainmenu.main.withdrawal.scooore.ScoooreWithdrawalViewModel.Navigation
import com.pelvevan.domain.models.withdrawal.WithdrawalRequest
import cd.PaymentMethodItem
import da.WithdrawCancelsLayout
import com.pelvevan.app.R
import com.pelvevan.app.databinding.FragmentScoooreWithdrawalBinding
import da.WithdrawalCancelItemView
import java.math.BigDecimal
import me.WithdrawalAccountsLayout
import ne.WithdrawalNavigationDirections
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import p9.formatDefault
import tc.PaymentMethodsAdapter
import tl.buildStyledText
import unnamed.AdditionalInformationDialog
import unnamed.AmountInput
import unnamed.AppSettings
import unnamed.BaseScreen
import unnamed.BaseViewBindingFragment
import unnamed.ClickListeners
import unnamed.CurrencyFormatter2
import unnamed.DialogHelper
import unnamed.SlideDirection
import unnamed.StringResources
import unnamed.UiConfig
import unnamed.ValidationError
import unnamed.ValidationState
import unnamed.WithdrawalInfo
import unnamed.click
import unnamed.observe
import unnamed.slideNavOptions

class ScoooreWithdrawalFragment :
    BaseViewBindingFragment<ScoooreWithdrawalViewModel, FragmentScoooreWithdrawalBinding>(
        FragmentScoooreWithdrawalBinding::inflate,
    ) {

    /**
     * The view model is resolved lazily through Koin on first access.
     */
    override val viewModel: ScoooreWithdrawalViewModel by lazy {
        getViewModel()
    }

    /**
     * Read on every render for the theme, the limits display, the accounts-list mode and the bank
     * account format. Changes to it only take effect on the next emission.
     */
    private val config: UiConfig by inject()

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, including back from contact-us or a closed
        // popup. The view model decides what to refresh.
        viewModel.screenResumed()
    }

    /**
     * Each stream maps to exactly one handler. The withdraw button's valid state is fed straight
     * from withdrawalButtonVisibility with no mapping in between.
     */
    override fun observeViewModel() {
        super.observeViewModel()

        observe(viewModel.navigation, ::handleNavigation)
        observe(viewModel.withdrawalButtonVisibility, binding.withdrawButton::setValid)
        observe(viewModel.validationFailError, ::setAmountError)
        observe(viewModel.isAmountInputEnabled, ::setAmountInputEnabledState)
        observe(viewModel.amount, ::setAmount)
        observe(viewModel.accountBalance, ::setAccountBalance)
        observe(viewModel.availableToWithdraw, ::setAvailableToWithdraw)
        observe(viewModel.showWithdrawalConfirmationPopover, ::showWithdrawalConfirmationPopover)
        observe(viewModel.showWithdrawalCancelConfirmationPopover, ::showWithdrawalCancelConfirmationPopover)
        observe(viewModel.paymentMethods, ::setPaymentMethodsItems)
        observe(viewModel.progressViewVisibility, ::setPaymentMethodsProgressViewVisibility)
        observe(viewModel.showPaymentMethodsNetworkErrorDialog, ::showRetryDialog)
        observe(viewModel.showFaq, ::showFaq)
        observe(viewModel.withdrawalRequests, ::onWithdrawalRequests)
        observe(viewModel.removeWithdrawalCancel, ::removeCancelView)
    }

    override fun setupViews() {
        with(binding) {
            amountSuggestionsView.onAmountButtonClicked = viewModel::amountSuggestionClicked
            withdrawButton.click { viewModel.withdrawButtonClicked() }

            enterAmountView.setOnAmountChanged { amount -> viewModel.amountChanged(amount) }
            enterAmountView.setOnClearedField(viewModel::fieldCleared)

            // Debounced with a 600 ms window, so a quick double tap does not ask the view model
            // for the dialog twice.
            ClickListeners.setDebouncedClickListener(additionalInformationButtonWithArrow, 600L) {
                viewModel.additionalInformationButtonClicked()
            }
            // Two-column grid. It is only fed when showListOfWithdrawalMethods is off; otherwise
            // the accounts container is used instead.
            recyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
            recyclerView.adapter = PaymentMethodsAdapter(
                paymentMethodSelected = viewModel::paymentMethodSelected,
                invertColorsForWhiteIcons = config.isLightTheme,
            )
            // Tells RecyclerView that adapter changes do not change its own size, which lets it
            // skip extra layout passes.
            recyclerView.setHasFixedSize(true)
            explanationImageView.click { viewModel.sendInformationClicked() }
        }
    }

    private fun handleNavigation(navigation: Navigation) {
        when (navigation) {
            // Pressing confirm does nothing itself. Only dismissal reports back through
            // successDialogCloseClicked, so the view model reacts whichever way the popup closes,
            // provided showPopup runs onDismiss after confirm.
            Navigation.Success -> {
                (activity as BaseScreen<*, *>).showPopup(
                    context = requireContext(),
                    dimTarget = view,
                    iconResId = DialogHelper.getDrawable(requireContext(), R.drawable.correct),
                    title = resolveString(R.string.withdrawal_success_title),
                    message = resolveString(R.string.withdrawal_success_message),
                    confirmText = resolveString(R.string.close),
                    onConfirm = {},
                    onDismiss = { viewModel.successDialogCloseClicked() },
                )
            }
            // Navigates to the withdrawal destination with fixed arguments 0L and false, sliding
            // to the right.
            Navigation.Back ->
                findNavController().navigate(
                    WithdrawalNavigationDirections(0L, false),
                    slideNavOptions(SlideDirection.RIGHT, null, false, false),
                )
            Navigation.AdditionalInformation -> {
                val fragmentManager = childFragmentManager

                val title = resolveString(R.string.deposit_additional_information_button)
                val description = resolveString(R.string.withdrawal_additional_information_description)

                // Shown through the child fragment manager, so the dialog belongs to this fragment
                // rather than to the activity.
                AdditionalInformationDialog()
                    .apply {
                        this.isCancelable = true
                        this.description = description
                        this.title = title
                    }
                    .show(fragmentManager, AdditionalInformationDialog.tag)
            }
            Navigation.ContactUs -> {
                findNavController().navigate(R.id.navigation_contact_us)
            }
        }
    }

    private fun setPaymentMethodsItems(paymentMethodItemList: List<PaymentMethodItem>) {
        if (paymentMethodItemList.isNotEmpty()) {
            // Only the first selected item is used. If the list is empty or nothing is selected,
            // the account and limit texts keep their previous values.
            val selectedPaymentMethod = paymentMethodItemList.firstOrNull { it.isSelected }
            if (selectedPaymentMethod != null) {
                binding.run {
                    val paymentMethod = selectedPaymentMethod.paymentMethod
                    // Groups the account number into blocks of four characters
                    currentAccountTextView.text = Regex("....").replace(paymentMethod.account, "\$0 ")
                    // With the flag off, the limit views keep whatever visibility the layout gave
                    // them.
                    if (config.showWithdrawalLimits) {
                        minAllowedWithdrawalTextView.isVisible = true
                        maxAllowedWithdrawalTextView.isVisible = true
                        // A null maximum is shown as the "undefined" string instead of an amount.
                        val maxAmount = paymentMethod.maxWithdrawAmount
                            ?.let { CurrencyFormatter2.formatAmountWithUnit(it, false, AppSettings.currencyCode(), false) }
                            ?: resolveString(R.string.undefined)
                        val minAmount =
                            CurrencyFormatter2.formatAmountWithUnit(paymentMethod.minWithdrawAmount, false, AppSettings.currencyCode(), false)
                        val maxTemplate = resolveString(R.string.max_withdrawal)
                        val minTemplate = resolveString(R.string.min_withdrawal)
                        val maxText = String.format(maxTemplate, maxAmount)
                        val minText = String.format(minTemplate, minAmount)
                        // The formatted amount is bolded inside the filled-in template, so the
                        // amount must appear in the text exactly as it was substituted.
                        maxAllowedWithdrawalTextView.text = buildStyledText(maxText) { setBold(maxAmount) }
                        minAllowedWithdrawalTextView.text = buildStyledText(minText) { setBold(minAmount) }
                    }
                }
            }
        }

        // Only one of the two displays is updated per emission. In accounts-list mode the recycler
        // adapter never gets the list.
        if (config.showListOfWithdrawalMethods) {
            // Skipped when the fragment has no context, for example after it has been detached.
            context?.let { context ->
                binding.withdrawalAccountsContainer.run {
                    // Clears the old layout first, so repeated emissions replace it instead of
                    // stacking another copy below it.
                    removeAllViews()
                    val accountsLayout = WithdrawalAccountsLayout.create(
                        context,
                        config.isLightTheme,
                        paymentMethodItemList,
                    ) { viewModel.paymentMethodSelected(it) }
                    // A generated id gives the dynamically built layout a unique id inside the
                    // view hierarchy.
                    accountsLayout.id = View.generateViewId()
                    addView(
                        accountsLayout,
                        LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                        ),
                    )
                }
            }
        } else {
            (binding.recyclerView.adapter as PaymentMethodsAdapter)
                .submitList(paymentMethodItemList)
        }
    }

    private fun setPaymentMethodsProgressViewVisibility(isVisible: Boolean) {
        binding.progressView.isVisible = isVisible
    }

    /**
     * Retry and back are routed to the view model, which decides whether to reload or leave the
     * screen.
     */
    private fun showRetryDialog(throwable: Throwable) {
        showErrorDialog(
            throwable,
            viewModel::retryDialogRetryButtonClicked,
            viewModel::retryDialogBackButtonClicked
        )
    }

    /**
     * A false emission leaves the FAQ content exactly as it was. Nothing is cleared.
     */
    private fun showFaq(isShown: Boolean) {
        if (isShown) {
            val context = this.context
            if (context != null) {
                val question1 = StringResources.getString(context, R.string.withdrawal_question1)
                val question2 = StringResources.getString(context, R.string.withdrawal_question2)
                val answer1 = StringResources.getString(context, R.string.withdrawal_answer1)
                val answer2 = StringResources.getString(context, R.string.withdrawal_answer2)
                binding.faqView.setQuestionsAndAnswers(question1, answer1, question2, answer2)
            }
        }
    }

    private fun onWithdrawalRequests(withdrawalRequests: List<WithdrawalRequest>) {
        context?.let { context ->
            binding.withdrawCancelsContainer.run {
                // An empty list hides the container, but the layout below is still rebuilt and
                // added.
                visibility =
                    if (withdrawalRequests.isNotEmpty()) View.VISIBLE else View.GONE
                removeAllViews()
                val cancelsLayout = WithdrawCancelsLayout.create(
                    context,
                    config.useAlternativeBankAccountFormat,
                    withdrawalRequests,
                ) { viewModel.cancelWithdrawal(it) }
                cancelsLayout.id = View.generateViewId()
                addView(
                    cancelsLayout,
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                    ),
                )
            }
        }
    }

    private fun removeCancelView(itemId: Long) {
        // Looks up the item view whose id equals itemId.toInt(). Ids outside the Int range wrap
        // around.
        binding.withdrawCancelsContainer
            .findViewById<WithdrawalCancelItemView>(itemId.toInt())
            ?.let {
                val itemLayout =
                    binding.withdrawCancelsContainer.findViewWithTag<WithdrawCancelsLayout>("WithdrawCancelsLayout")
                // The removal only runs when the tagged layout has exactly one child. If not, the
                // item stays on screen, although the snackbar below still appears.
                if (itemLayout != null && itemLayout.childCount == 1) {
                    (itemLayout.getChildAt(0) as LinearLayout)
                        .apply { removeView(it) }
                        .also { thisLayout ->
                            if (thisLayout.childCount == 0) {
                                // The container is hidden once the last request item is removed.
                                binding.withdrawCancelsContainer.visibility = View.GONE
                            }
                        }
                }

                // Shown whenever the item view was found, whether or not the removal above
                // actually took place.
                showSnackbar(resolveString(R.string.withdrawal_cancel_confirmation), 0)
            }
    }

    private fun setAmountError(validationResult: ValidationState) {
        // Invalid states become a message with the limit formatted, such as a too-low error
        // quoting the minimum. Error types without their own string fall back to a generic
        // message.
        val errorMessage = when (validationResult) {
            is ValidationState.Invalid -> {
                when (val reason = validationResult.error) {
                    is ValidationError.BelowMinimum ->
                        resolveString(R.string.withdrawal_validation_error_too_low, reason.limit.formatDefault(true))
                    is ValidationError.AboveMaximum ->
                        resolveString(R.string.withdrawal_validation_error_too_high, reason.limit.formatDefault(true))
                    else ->
                        resolveString(R.string.something_went_wrong)
                }
            }
            // A null error clears any message already shown on the input.
            ValidationState.Valid, ValidationState.Idle -> {
                null
            }
        }
        binding.enterAmountView.setError(errorMessage)
    }

    /**
     * Disables the suggestion buttons along with the field, so the amount cannot be changed by
     * either one.
     */
    private fun setAmountInputEnabledState(isEnabled: Boolean) {
        with(binding) {
            amountSuggestionsView.isEnabled = isEnabled
            enterAmountView.isEnabled = isEnabled
        }
    }

    private fun setAmount(amount: AmountInput) {
        val formattedAmount = when (amount) {
            // Passing null to setAmount clears the field.
            AmountInput.Empty -> null
            is AmountInput.Value -> {
                amount.value
            }
        }

        binding.enterAmountView.setAmount(formattedAmount)
    }

    private fun setAccountBalance(accountBalance: BigDecimal) {
        // formatDefault(true) is also used for the other amounts on this screen, so all of them
        // share one format.
        binding.accountBalanceTextView.text = accountBalance.formatDefault(true)
    }

    private fun setAvailableToWithdraw(availableToWithdraw: BigDecimal) {
        binding.availableToWithdrawTextView.text = availableToWithdraw.formatDefault(true)
    }

    private fun showWithdrawalConfirmationPopover(withdrawal: WithdrawalInfo) {
        // Dismisses any dialog already open for this fragment before showing the new popup, so
        // confirmations do not stack.
        DialogHelper.dismiss(this)

        val amountFormatted = withdrawal.amount.formatDefault(true)
        val description = resolveString(R.string.withdrawal_confirmation_dialog_message, amountFormatted)

        (activity as BaseScreen<*, *>).showPopup(
            context = requireContext(),
            dimTarget = view,
            title = resolveString(R.string.withdrawal_confirmation_dialog_title),
            message = description,
            iconResId = null,
            confirmText = resolveString(R.string.withdrawal_confirmation_dialog_positive_button),
            cancelText = resolveString(R.string.withdrawal_confirmation_dialog_negative_button),
            onConfirm = { viewModel.confirmWithdrawal(withdrawal) },
            onCancel = {},
        )
    }

    /**
     * Works like the withdrawal confirmation, but carries only the request id. The positive button
     * reuses the withdrawal confirmation's positive text.
     */
    private fun showWithdrawalCancelConfirmationPopover(withdrawalId: Long) {
        DialogHelper.dismiss(this)

        val description = resolveString(R.string.withdrawal_cancel_confirmation_dialog_message)
        (activity as BaseScreen<*, *>).showPopup(
            context = requireContext(),
            dimTarget = view,
            title = resolveString(R.string.withdrawal_cancel_confirmation_dialog_title),
            message = description,
            iconResId = null,
            confirmText = resolveString(R.string.withdrawal_confirmation_dialog_positive_button),
            cancelText = resolveString(R.string.withdrawal_cancel_confirmation_dialog_negative_button),
            onConfirm = { viewModel.cancelWithdrawalConfirm(withdrawalId) },
            onCancel = {},
        )
    }

}
