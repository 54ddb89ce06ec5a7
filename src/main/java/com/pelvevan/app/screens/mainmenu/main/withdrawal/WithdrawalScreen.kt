/*
 * Builds the withdrawal screen in Compose. WithdrawalScreen observes the view model's LiveData and
 * hands plain values and callbacks to WithdrawalContent. It also turns one-off effects from
 * viewModel.effects into remembered dialog state. User input goes back to the view model as
 * WithdrawalAction values or direct calls; this covers the amount, the method choice, the phone
 * number and taps on requests. A chosen method is also mirrored in local state, so the details and
 * the amount field react at once. While the view model holds a page URL, a WebView is drawn over
 * the content, and withdrawalRedirects turns its redirects into WebPaymentResult values for the
 * view model.
 */
package com.pelvevan.app.screens.mainmenu.main.withdrawal

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.WebView
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.FragmentManager
import coil.compose.AsyncImage
import com.pelvevan.app.screens.mainmenu.main.deposit.DepositViewModel
import com.pelvevan.domain.models.AppError
import unnamed.WithdrawalInfo
import com.pelvevan.domain.models.withdrawal.WithdrawalRequest
import java.math.BigDecimal
import java.text.DecimalFormatSymbols
import java.util.Locale
import unnamed.AmountInput
import unnamed.AppTextField
import unnamed.AppTheme
import unnamed.Brand
import unnamed.CollectEvents
import unnamed.PaymentMethodData
import unnamed.PaymentMethodWrap as PaymentMethodItem
import unnamed.StringResources
import unnamed.UserSession
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.LocalView
import androidx.navigation.findNavController
import com.pelvevan.app.R
import unnamed.ConfirmationDialog
import unnamed.ErrorMapper
import unnamed.InfoDialogFragment
import unnamed.LoadingOverlay
import unnamed.LocalLogoColors
import unnamed.LocalWebColors
import unnamed.MessageDialog
import unnamed.PaymentMethodDetails
import unnamed.PhonePrefix
import unnamed.PrimaryButton
import unnamed.SelectionIndicator
import unnamed.TransactionType
import unnamed.ValidationState
import unnamed.WebPaymentResult
import unnamed.WithdrawalConfig
import unnamed.WithdrawalConfirmationDialog
import unnamed.WithdrawalRequestList
import unnamed.debouncedClickable
import unnamed.stringResourceByKey

private val amountPattern = Regex("^\\d+(\\.\\d+)?$")

private val nonDigitPattern = Regex("\\D+")

/**
 * Read once, on first use, from the default locale's format symbols, so a later locale change does
 * not update it; it is passed as the currency label of the amount field.
 */
private val currencySymbol by lazy {
    DecimalFormatSymbols.getInstance(Locale.getDefault()).currencySymbol
}

/**
 * Resolved on first access and then reused; only WithdrawalAmountSection reads it, while
 * WithdrawalContent calls Brand.current() again each time.
 */
private val brand by lazy {
    Brand.current()
}

/**
 * Keys are URL prefixes checked in map order by withdrawalRedirects; the first matching key
 * decides the result, and the WebView does not load that URL.
 */
private val redirectResults: Map<String, WebPaymentResult> by lazy {
    mapOf(
        "/redirect/?code=68" to WebPaymentResult.CANCELLED
    )
}

/**
 * Full-width outlined row whose taps pass through debouncedClickable with 600L before reaching
 * onClick.
 */
@Composable
fun AddBankAccountButton(onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .border(1.dp, AppTheme.colors.border, AppTheme.shapes.medium)
            .padding(16.dp)
            .debouncedClickable(600L) { onClick() },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(R.string.additional_information),
            modifier = Modifier.weight(1f),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.body
        )
        Spacer(Modifier.width(8.dp))
        Image(
            painter = painterResource(R.drawable.ic_chevron_right),
            contentDescription = "Bank logo",
            modifier = Modifier
                .size(24.dp)
                .clip(AppTheme.shapes.small)
        )
    }
}

/**
 * Shows one card per method, with 8 dp gaps between cards. With an empty list it shows
 * NoAccountsAvailable only once methodsLoaded is true, so nothing appears while the first load
 * runs.
 */
@Composable
fun PaymentMethodList(
    methods: List<PaymentMethodItem>,
    methodsLoaded: Boolean,
    isLoading: Boolean,
    onSelect: (PaymentMethodItem) -> Unit
) {
    Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
            // Keyed on the list, so it is recomputed when a new list arrives; with 3 methods it
            // holds 2, which puts spacers after items 0 and 1 only.
            val lastIndex = remember(methods) { mutableIntStateOf(methods.size - 1) }
            if (methods.isNotEmpty()) {
                methods.forEachIndexed { index, method ->
                    PaymentMethodCard(method, isLoading, onClick = { onSelect(method) })
                    if (index != lastIndex.intValue) {
                        Spacer(Modifier.height(8.dp))
                    }
                }
            } else if (methodsLoaded) {
                NoAccountsAvailable()
            }
        }
    }
}

/**
 * Wraps AmountInput with a fixed withdrawal transaction type and currency symbol, and picks the
 * field background from the validation state and enabled.
 */
@Composable
fun WithdrawalAmountSection(
    validation: ValidationState,
    enabled: Boolean,
    amount: BigDecimal,
    onAmountChange: (BigDecimal?) -> Unit,
    onMaxClick: () -> Unit,
    onClearClick: () -> Unit,
    majorDigits: Int,
    fractionDigits: Int
) {
    // Error background is only used for invalid input outside of the Betsson brand
    val backgroundColor =
        if (validation == ValidationState.Idle || validation == ValidationState.Valid || brand == Brand.Betsson) {
            // While the field is disabled (no method selected) the surface is drawn at 0.38 alpha.
            AppTheme.colors.surface.copy(alpha = if (enabled) 1f else 0.38f)
        } else {
            AppTheme.colors.error.copy(alpha = 0.1f)
        }
    AmountInput(
        amount = amount,
        transactionType = TransactionType.Withdrawal,
        validation = validation,
        onMaxClick = onMaxClick,
        onClearClick = onClearClick,
        onAmountChange = onAmountChange,
        backgroundColor = backgroundColor,
        enabled = enabled,
        currency = currencySymbol,
        majorDigits = majorDigits,
        fractionDigits = fractionDigits
    )
}

/**
 * Fades the chosen method's details in and out; nothing is shown while method is null.
 */
@Composable
fun SelectedPaymentMethodDetails(method: PaymentMethodItem?, showDetails: Boolean) {
    AnimatedVisibility(
        visible = method != null,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        PaymentMethodDetails(method, showDetails)
    }
}

/**
 * Both the card and its SelectionIndicator call onClick. While isLoading, the card and the logo
 * use 0.38 alpha and the indicator is disabled.
 */
@Composable
fun PaymentMethodCard(method: PaymentMethodItem, isLoading: Boolean, onClick: () -> Unit) {
    val alpha = if (isLoading) 0.38f else 1f
    Column(
        Modifier
            .fillMaxWidth()
            .clip(AppTheme.shapes.medium)
            .background(AppTheme.colors.surface.copy(alpha = alpha))
            .debouncedClickable(600L) { onClick() }
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Only Standard data carries a method; for any other data kind, the title falls back
            // to method.id and the account and bank lines are empty.
            val paymentMethod = (method.data as? PaymentMethodData.Standard)?.method
            SelectionIndicator(
                modifier = Modifier.size(20.dp),
                selected = method.isSelected,
                enabled = !isLoading,
                onClick = { onClick() }
            )
            AsyncImage(
                model = paymentMethod?.iconUrl,
                contentDescription = "Payment method logo",
                modifier = Modifier
                    .size(72.dp, 40.dp)
                    .clip(AppTheme.shapes.small)
                    .background(LocalLogoColors.current.background),
                contentScale = ContentScale.Fit,
                alpha = alpha
            )
            Column(Modifier.weight(1f)) {
                Text(
                    text = paymentMethod?.name ?: method.id,
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.subtitle
                )
                Text(
                    text = paymentMethod?.account ?: "",
                    color = AppTheme.colors.textSecondary,
                    style = AppTheme.typography.caption
                )
            }
            Text(
                text = paymentMethod?.bank ?: "",
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.label
            )
        }
        // The extra info line is shown only when it holds non-blank text.
        AnimatedVisibility(visible = method.info.isNotBlank()) {
            Text(method.info)
        }
    }
}

/**
 * Hosts the bank page in a WebView below a 48 dp top inset. The factory builds the view once, and
 * update calls loadUrl with the current url each time it runs.
 */
@Composable
fun WithdrawalWebPage(url: String, onResult: (WebPaymentResult) -> Unit, onPageLoaded: () -> Unit) {
    // Read here because the AndroidView factory lambda is not composable and cannot read
    // composition locals.
    val backgroundColor = LocalWebColors.current.background.toArgb()
    Box(
        Modifier
            .fillMaxSize()
            .padding(top = 48.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // The callback host comes from resources and is compared with redirect hosts inside
        // withdrawalRedirects.
        val callbackHost = stringResource(R.string.withdrawal_callback_host)
        AndroidView(
            factory = { context ->
                WebView(context).apply {
                    setBackgroundColor(backgroundColor)
                    webChromeClient = WithdrawalChromeClient()
                    webViewClient = WithdrawalWebViewClient(callbackHost, onResult, onPageLoaded)
                }
            },
            update = { webView -> webView.loadUrl(url) }
        )
    }
}

/**
 * Links the view model to WithdrawalContent and owns everything drawn over it: the confirmation,
 * cancel and error dialogs, the info popups and the bank WebView.
 */
@Composable
fun WithdrawalScreen(
    viewModel: WithdrawalViewModel,
    errorMapper: ErrorMapper,
    config: WithdrawalConfig,
    onClose: () -> Unit,
    onAddBankAccountClick: () -> Unit,
    fragmentManager: FragmentManager
) {
    // Each LiveData is observed with a default, so the first frame can draw before any value
    // arrives.
    val isWithdrawEnabled by viewModel.submitEnabled.observeAsState(false)
    val isLoading by viewModel.loadingIndicator.observeAsState(false)
    val paymentMethods by viewModel.methods.observeAsState(emptyList())
    // Uses the deposit screen's state type; only Visible counts as loaded, which lets an empty
    // method list show the no-accounts message.
    val paymentMethodsState by viewModel.screenState.observeAsState(
        DepositViewModel.PaymentMethodsState.Hidden
    )
    val withdrawalRequests by viewModel.withdrawalRequests.observeAsState(emptyList())
    val phoneNumber by viewModel.phoneNumber.observeAsState("")
    val phoneNumberValidation by viewModel.phoneState.observeAsState(ValidationState.Idle)
    val keyboardController = LocalSoftwareKeyboardController.current
    // The bank page's address (Betsson's method 573).
    val withdrawalPageUrl by viewModel.withdrawalPageUrl.observeAsState()
    val amount by viewModel.amountState.observeAsState()
    val amountValidation by viewModel.amountValidation.observeAsState(ValidationState.Idle)
    val view = LocalView.current

    // The amount falls back to zero when the state is missing or amountOrNull gives null. The
    // digit limits 10 and 0 are passed down to AmountInput.
    WithdrawalContent(
        isWithdrawEnabled = isWithdrawEnabled,
        isLoading = isLoading,
        methodsLoaded = paymentMethodsState is DepositViewModel.PaymentMethodsState.Visible,
        showMethodDetails = config.showPaymentMethodDetails(),
        amount = amount?.amountOrNull() ?: BigDecimal.ZERO,
        amountValidation = amountValidation,
        paymentMethods = paymentMethods,
        withdrawalRequests = withdrawalRequests,
        onWithdrawClick = {
            keyboardController?.hide()
            viewModel.handleAction(WithdrawalAction.Withdrawal)
        },
        onCancelRequestClick = { viewModel.cancelRequestClicked(it) },
        onAction = { viewModel.handleAction(it) },
        phoneNumber = phoneNumber,
        onPhoneNumberChange = viewModel::phoneNumberChanged,
        phoneMaxLength = config.phoneNumberMaxLength(),
        onPaymentMethodSelected = { viewModel.handleAction(WithdrawalAction.SelectPaymentMethod(it)) },
        onAddBankAccountClick = onAddBankAccountClick,
        phoneValidation = phoneNumberValidation,
        majorDigits = 10,
        fractionDigits = 0
    )

    // These remembered holders turn one-off effects into dialog state that lasts across
    // recompositions; each dialog below clears its own holder to close.
    val withdrawalInfo = remember { mutableStateOf<WithdrawalInfo?>(null) }
    val info = remember { mutableStateOf<WithdrawalEffect.ShowAdditionalInfo?>(null) }
    // Long.MIN_VALUE means no cancellation is pending
    val cancelRequestId = remember { mutableLongStateOf(Long.MIN_VALUE) }
    val error = remember { mutableStateOf<Throwable?>(null) }
    val failure = remember { mutableStateOf<WithdrawalEffect.ShowWithdrawalErrorView?>(null) }

    // Handlers only fill a holder, navigate or reload methods; the dialogs below react on the next
    // recomposition.
    CollectEvents(viewModel.effects) { event ->
        when (event) {
            is WithdrawalEffect.ShowErrorView -> error.value = event.throwable
            is WithdrawalEffect.ShowDetailWithdrawalInfo -> withdrawalInfo.value = event.info
            WithdrawalEffect.HideDetailWithdrawalInfo -> withdrawalInfo.value = null
            is WithdrawalEffect.ShowWithdrawalCancelConfirmation -> cancelRequestId.longValue = event.id
            is WithdrawalEffect.ShowWithdrawalErrorView -> failure.value = event
            is WithdrawalEffect.ShowAdditionalInfo -> info.value = event
            // A sent withdrawal opens its success screen; the bank page not had shows as a failure.
            is WithdrawalEffect.ShowStatus ->
                if (event.status == 3) view.findNavController().navigate(R.id.withdrawalSuccessFragment)
                else failure.value = WithdrawalEffect.ShowWithdrawalErrorView(null)
            // A created request is pending: the list reloads with it.
            is WithdrawalEffect.WithdrawalCreated -> {
                // Reuses the additional-info popup with the pending-review text and asks the view
                // model to load methods again.
                info.value = WithdrawalEffect.ShowAdditionalInfo(descriptionId = R.string.your_pending_transaction_review)
                viewModel.loadPaymentMethods()
            }
            is WithdrawalEffect.ShowWithdrawalSuccessView ->
                info.value = WithdrawalEffect.ShowAdditionalInfo(descriptionId = event.descriptionId)
            is WithdrawalEffect.StartLoading -> Unit
        }
    }

    // The keyboard is hidden on every recomposition while the confirmation dialog is open. The
    // dialog stays open until withdrawalInfo is cleared (HideDetailWithdrawalInfo or dismissing).
    if (withdrawalInfo.value != null) {
        keyboardController?.hide()
        WithdrawalConfirmationDialog(
            info = withdrawalInfo.value!!,
            onConfirm = viewModel::confirmWithdrawalButtonClicked,
            onDismiss = { withdrawalInfo.value = null }
        )
    }

    // Confirm passes the stored id to cancelWithdrawal before resetting it; each dismiss path only
    // resets it. For example, tapping cancel on request 42 stores 42, shows this dialog, and
    // confirming calls cancelWithdrawal(42).
    if (cancelRequestId.longValue != Long.MIN_VALUE) {
        ConfirmationDialog(
            titleRes = R.string.cancel_withdraw_request,
            messageRes = R.string.are_you_sure,
            confirmTextRes = R.string.confirm_withdrawal,
            dismissTextRes = R.string.abort,
            onConfirm = {
                viewModel.cancelWithdrawal(cancelRequestId.longValue)
                cancelRequestId.longValue = Long.MIN_VALUE
            },
            onDismiss = { cancelRequestId.longValue = Long.MIN_VALUE },
            onDismissRequest = { cancelRequestId.longValue = Long.MIN_VALUE }
        )
    }

    // Retry clears the error and reloads methods; Back only calls onClose and leaves error set.
    if (error.value != null) {
        val title = stringResource(R.string.deposit_error_payment_system_error)
        val message = withdrawalErrorMessage(
            error.value!!,
            LocalContext.current,
            errorMapper,
            false
        )
        val confirmText = stringResource(R.string.retry_external_poker)
        val dismissText = stringResource(R.string.back)
        MessageDialog(
            title = title,
            message = message,
            confirmText = confirmText,
            dismissText = dismissText,
            onConfirm = {
                error.value = null
                viewModel.loadPaymentMethods()
            },
            onDismiss = onClose
        )
    }

    // A failure without a throwable is described through a bare IllegalStateException, so its text
    // comes from errorMapper or is empty.
    failure.value?.let { event ->
        val title = stringResource(R.string.deposit_error_payment_system_error)
        val message = withdrawalErrorMessage(
            event.throwable ?: IllegalStateException(),
            LocalContext.current,
            errorMapper,
            false
        )
        val confirmText = stringResource(R.string.close)
        MessageDialog(
            title = title,
            message = message,
            confirmText = confirmText,
            onConfirm = { failure.value = null }
        )
    }

    // Info is shown through a DialogFragment rather than a Compose dialog, and the holder is
    // cleared right away, so each effect opens the popup once.
    info.value?.let { event ->
        val messageRes = event.descriptionId
        val title = stringResource(R.string.additional_information)
        // A resource id wins over the free-text description; when both are missing, the popup body
        // is empty.
        val description = if (messageRes != null) {
            stringResource(messageRes)
        } else {
            event.description ?: ""
        }
        showInfoDialog(fragmentManager, title, description)
        info.value = null
    }

    // Composed after the content and dialogs, so the page draws on top; its results and load
    // completion go back to the view model.
    withdrawalPageUrl?.let { url ->
        WithdrawalWebPage(
            url = url,
            onResult = { viewModel.onWebPaymentResult(it) },
            onPageLoaded = viewModel::onWithdrawalPageLoaded
        )
    }
}

/**
 * Passes the title and description in the arguments Bundle under ARGS_TITLE and ARGS_DESCRIPTION.
 * The tag is the companion class's simple name, cut to at most 23 characters.
 */
private fun showInfoDialog(fragmentManager: FragmentManager, title: String, description: String) {
    val dialog = InfoDialogFragment()
    dialog.arguments = Bundle().apply {
        putString("ARGS_TITLE", title)
        putString("ARGS_DESCRIPTION", description)
    }
    dialog.isCancelable = true
    dialog.show(fragmentManager, InfoDialogFragment.Companion::class.java.simpleName.take(23))
}

/**
 * Keeps only local copies of the method and request lists as state. It draws a scrolling column
 * with the title, the amount, the method details and list, an optional phone field, the requests
 * and the add-account row. The withdraw button stays pinned at the bottom, and a loading overlay
 * covers everything.
 */
@Composable
fun WithdrawalContent(
    isWithdrawEnabled: Boolean,
    isLoading: Boolean,
    methodsLoaded: Boolean,
    showMethodDetails: Boolean,
    amount: BigDecimal,
    amountValidation: ValidationState,
    paymentMethods: List<PaymentMethodItem>,
    withdrawalRequests: List<WithdrawalRequest>,
    onWithdrawClick: () -> Unit,
    onCancelRequestClick: (WithdrawalRequest) -> Unit,
    onAction: (WithdrawalAction) -> Unit,
    phoneNumber: String,
    onPhoneNumberChange: (String) -> Unit,
    phoneMaxLength: Int,
    onPaymentMethodSelected: (PaymentMethodItem) -> Unit,
    onAddBankAccountClick: () -> Unit,
    phoneValidation: ValidationState,
    majorDigits: Int,
    fractionDigits: Int = 0
) {
    Box(
        Modifier
            .fillMaxSize()
            .background(AppTheme.colors.background)
            .padding(horizontal = 24.dp),
        contentAlignment = Alignment.BottomCenter
    ) {
        // The 72 dp bottom padding keeps the last rows above the pinned button, which is drawn
        // over the bottom of this column.
        Column(
            Modifier
                .fillMaxSize()
                .padding(top = 48.dp, bottom = 72.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Local copy keyed on the incoming list: selectMethod edits it at once, and a new list
            // from the view model replaces it, dropping any local selection.
            val methods = remember(paymentMethods) { mutableStateOf(paymentMethods) }
            val requests = remember(withdrawalRequests) { mutableStateOf(withdrawalRequests) }
            // Recomputed whenever the local list changes; the first item flagged isSelected wins,
            // or null when there is none.
            val selectedMethod = remember(methods.value) {
                mutableStateOf(methods.value.firstOrNull { it.isSelected })
            }

            Spacer(Modifier.height(12.dp))
            Text(
                text = stringResource(R.string.withdrawal_title),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.title
            )
            Spacer(Modifier.height(12.dp))
            // The amount field is enabled only once a method is selected; Max sends that method's
            // maxAmount, and Clear sends null.
            WithdrawalAmountSection(
                validation = amountValidation,
                enabled = selectedMethod.value != null,
                amount = amount,
                onAmountChange = { onAction(WithdrawalAction.ChangeAmount(it)) },
                onMaxClick = { onAction(WithdrawalAction.ChangeAmount(selectedMethod.value?.data?.maxAmount)) },
                onClearClick = { onAction(WithdrawalAction.ChangeAmount(null)) },
                majorDigits = majorDigits,
                fractionDigits = fractionDigits
            )
            Spacer(Modifier.height(12.dp))
            SelectedPaymentMethodDetails(selectedMethod.value, showMethodDetails)
            Spacer(Modifier.height(12.dp))
            Spacer(Modifier.height(12.dp))
            PaymentMethodList(
                methods = methods.value,
                methodsLoaded = methodsLoaded,
                isLoading = isLoading,
                onSelect = { selected -> selectMethod(methods, selected, onPaymentMethodSelected) }
            )
            Spacer(Modifier.height(12.dp))
            val method = selectedMethod.value
            // The phone field appears only when the selected method needs a phone number.
            if (method != null && method.isPhoneRequired) {
                val keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done)
                val label = stringResource(R.string.phone_number)
                // Betsson shows the phone prefix separately, so it does not count towards the limit
                val maxLength = if (Brand.current() == Brand.Betsson) {
                    // Example: a limit of 12 with a 3-character prefix leaves 9 characters to
                    // type.
                    phoneMaxLength - UserSession.phonePrefix().length
                } else {
                    phoneMaxLength
                }
                // Any Invalid state shows the same message; Idle and Valid show no error.
                val error = if (phoneValidation is ValidationState.Invalid) stringResource(R.string.withdrawal_bank_form_regex) else null
                AppTextField(
                    label = label,
                    value = phoneNumber,
                    onValueChange = { onPhoneNumberChange(it) },
                    leadingIcon = { PhonePrefix(phoneNumber) },
                    maxLength = maxLength,
                    error = error,
                    keyboardOptions = keyboardOptions
                )
            }
            Spacer(Modifier.height(12.dp))
            // Tapping a request sends its redirectUrl as a ChangeWithdrawalUrl action, which is
            // how the bank page can be reopened.
            WithdrawalRequestList(
                requests = requests.value,
                onCancelClick = onCancelRequestClick,
                onRequestClick = { onAction(WithdrawalAction.ChangeWithdrawalUrl(it.redirectUrl)) }
            )
            Spacer(Modifier.height(12.dp))
            Spacer(Modifier.height(12.dp))
            AddBankAccountButton(onAddBankAccountClick)
            Spacer(Modifier.height(12.dp))
        }
        // Placed outside the scrolling column and aligned by the Box to the bottom, so it stays
        // visible while the list scrolls.
        PrimaryButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 12.dp),
            enabled = isWithdrawEnabled,
            textRes = R.string.withdrawal_0764,
            onClick = onWithdrawClick,
            isPrimary = true
        )
    }
    // Drawn after the Box, so the overlay covers both the content and the button.
    if (isLoading) {
        LoadingOverlay(Modifier.fillMaxSize(), AppTheme.colors.overlay)
    }
}

/**
 * Marks every item equal to selected, clears the flag on the rest, and then reports the choice.
 * For example, [A selected, B] with B picked becomes [A unselected, B selected].
 */
private fun selectMethod(
    methods: MutableState<List<PaymentMethodItem>>,
    selected: PaymentMethodItem,
    onPaymentMethodSelected: (PaymentMethodItem) -> Unit
) {
    methods.value = methods.value.map { it.copy(isSelected = it == selected) }
    onPaymentMethodSelected(selected)
}

/**
 * Returns true only when a redirectResults prefix matches, which tells the WebView to skip that
 * URL. A URL on the callback host reports SUCCESS or CANCELLED but still returns false.
 */
fun withdrawalRedirects(uri: Uri, callbackHost: String, onResult: (WebPaymentResult) -> Unit): Boolean {
    // An intent: URI is unwrapped to its data URI; if parsing throws or there is no data, the
    // original uri is matched instead.
    val target = if (uri.scheme == "intent") {
        runCatching { Intent.parseUri(uri.toString(), Intent.URI_INTENT_SCHEME).data }.getOrNull() ?: uri
    } else {
        uri
    }
    val url = target.toString()
    // Matching is by plain string prefix against the whole URL, or against its path and query, so
    // a key starting with "/" also matches an absolute URL with that path.
    val pathAndQuery = target.encodedPath.orEmpty() + (target.encodedQuery?.let { "?$it" } ?: "")
    val result = redirectResults.entries.firstOrNull { url.startsWith(it.key) || pathAndQuery.startsWith(it.key) }?.value
    if (result != null) {
        onResult(result)
        return true
    }
    // The host check uses the original uri, not the unwrapped target.
    if (uri.host == callbackHost) {
        onResult(
            if (java.lang.Boolean.parseBoolean(uri.getQueryParameter("success"))) {
                WebPaymentResult.SUCCESS
            } else {
                WebPaymentResult.CANCELLED
            }
        )
    }
    return false
}

/**
 * Only NetworkError codes produce a key; for example, code E17 gives withdrawal_error_e17, which
 * is returned as is when showKeys is set. Otherwise the order is: the localized text for the key,
 * unless it is empty or equal to the key; then errorMapper's text; then the throwable's message or
 * an empty string. Both callers here pass false.
 */
fun withdrawalErrorMessage(error: Throwable, context: Context, errorMapper: ErrorMapper, showKeys: Boolean): String {
    val key = (error as? AppError.NetworkError)?.code?.let { "withdrawal_error_" + it.toString().lowercase(Locale.ROOT) }
    if (key != null && showKeys) {
        return key
    }
    val localized = key?.let { StringResources.getStringByKey(context, it) }?.takeIf { it.isNotEmpty() && it != key }
    return localized ?: errorMapper.map(context, error) ?: error.message.orEmpty()
}
