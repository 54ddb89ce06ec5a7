/*
 * Builds the deposit screen in Compose: a view-model-backed entry point collects state flows and
 * one-shot events, then hands plain values to a stateless content composable. The content lets the
 * user pick a currency, type an amount or tap a preset chip, see deposit limits, pick a payment
 * method and submit. User choices go back to the view model as DepositAction values through one
 * onAction callback. The amount text lives in local state and is re-synced from the view model's
 * amount state, while dialogs for method details, the payment page, errors and info are driven by
 * the event channel.
 */
package com.pelvevan.app.screens.mainmenu.main.deposit

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import coil.compose.AsyncImage
import kotlinx.coroutines.flow.receiveAsFlow
import unnamed.ActionButton
import unnamed.AmountPreset
import unnamed.AmountVisualTransformation
import unnamed.AppCheckbox
import unnamed.AppDialog
import unnamed.AppDialogProperties
import unnamed.AppTheme
import unnamed.ButtonSize
import unnamed.CurrencyCode
import unnamed.CurrencySelector
import unnamed.DepositCurrencies
import unnamed.DepositLimits
import unnamed.DepositLimitsInfo
import unnamed.ErrorDialog
import unnamed.LoadingIndicator
import unnamed.LoadingState
import unnamed.MessageDialog
import unnamed.ObserveAsEvents
import unnamed.PaymentMethodItem
import unnamed.PaymentMethodsSheet
import unnamed.PrimaryButton
import unnamed.ValidationResult
import unnamed.formatAmountInput
import unnamed.localizedString
import unnamed.localizedText
import unnamed.maxDepositText
import unnamed.minDepositText
import unnamed.rememberSheetState
import unnamed.throttledClickable
import java.math.BigDecimal

/**
 * Renders one small button per preset amount for the given currency and reports the tapped amount
 * as a whole-unit BigDecimal. Null amounts render nothing at all.
 */
@Composable
fun showAmountChips(
    amounts: Map<String, List<Int>>?,
    currency: DepositCurrencies.Currency,
    onAmountSelected: (BigDecimal) -> Unit,
) {
    if (amounts != null) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.extraSmall, Alignment.CenterHorizontally),
        ) {
            // Presets are looked up by the currency's code; a missing key gives null, which
            // orEmpty turns into an empty row rather than a crash.
            val selectedAmounts = amounts[currency.type.code]
            // Only Usd and Coins get chips; every other currency falls to the else branch and
            // shows none.
            val suggestions = when (currency.type) {
                CurrencyCode.Usd -> {
                    // Usd labels prefix a dollar sign, so a preset of 50 becomes "$50" with amount
                    // 50.
                    selectedAmounts?.map { AmountPreset(BigDecimal.valueOf(it.toLong()), "\$$it") }
                        .orEmpty()
                }
                CurrencyCode.Coins -> {
                    // Coins labels use integer division by 1000, so 5000 shows "5k" and 1500 also
                    // shows "1k", while the amount itself stays exact at 1500.
                    selectedAmounts?.map { AmountPreset(BigDecimal.valueOf(it.toLong()), "${it / 1000}k") }
                        .orEmpty()
                }
                else -> emptyList()
            }
            for (suggestion in suggestions) {
                // Each chip takes weight 1 with fill, so the row's width is split equally among
                // all chips.
                ActionButton(
                    modifier = Modifier.weight(1f, true),
                    text = suggestion.label,
                    onClick = { onAmountSelected(suggestion.amount) },
                    size = ButtonSize.Small,
                    maxLines = 1,
                )
            }
        }
    }
}

/**
 * Stateless amount input row: a label, the text field and the currency label, with the caller
 * owning the TextFieldValue. A null currency is allowed and yields zero decimals, an empty suffix
 * and an empty label.
 */
@Composable
fun showAmountField(
    currency: DepositCurrencies.Currency?,
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppTheme.colors.fieldBackground, AppTheme.shapes.medium)
            .padding(horizontal = AppTheme.spacing.large, vertical = AppTheme.spacing.medium),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.End,
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = localizedString(2132083192),
                    color = AppTheme.colors.textSecondary,
                    textAlign = TextAlign.Start,
                    style = AppTheme.typography.label,
                )
                BasicTextField(
                    value = value,
                    onValueChange = { onValueChange(it) },
                    modifier = Modifier.weight(1f, true),
                    enabled = true,
                    textStyle = AppTheme.typography.body.copy(color = AppTheme.colors.textPrimary),
                    // The field holds the amount in minor units, so only digits are typed
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
                    singleLine = true,
                    visualTransformation = AmountVisualTransformation(
                        currency?.type?.decimals ?: 0,
                        currency?.suffix ?: "",
                    ),
                    cursorBrush = SolidColor(AppTheme.colors.accent),
                )
                Text(
                    text = currency?.label ?: "",
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.body,
                )
            }
        }
    }
}

/**
 * Lays out the amount field, then preset chips and the limits block. Chips and limits need a
 * selected currency, and limits also need non-null limits.
 */
@Composable
fun showAmountSection(
    amounts: Map<String, List<Int>>?,
    validation: ValidationResult,
    currency: DepositCurrencies.Currency?,
    limits: DepositLimits?,
    amount: TextFieldValue,
    onAmountChanged: (TextFieldValue) -> Unit,
) {
    showAmountField(currency, amount, onAmountChanged)
    Spacer(Modifier.height(AppTheme.spacing.medium))
    if (currency != null) {
        // A tapped preset is converted to minor units before formatting, so with 2 decimals a
        // preset of 10 becomes the text "1000", matching what the field holds when typed.
        showAmountChips(amounts, currency) { selected ->
            onAmountChanged(
                formatAmountInput(
                    TextFieldValue(selected.movePointRight(currency.type.decimals).toPlainString()),
                    currency,
                    true,
                ),
            )
        }
        if (limits != null) {
            Spacer(Modifier.height(AppTheme.spacing.medium))
            // Empty or non-numeric text parses to null and counts as zero here, so limit
            // validation stays hidden until digits are entered.
            val decimal = amount.text.toBigDecimalOrNull()
            // Limit warnings are only shown once a positive amount is entered
            DepositLimitsInfo(
                if ((decimal ?: BigDecimal.ZERO) > BigDecimal.ZERO) validation else ValidationResult.None,
                minDepositText(limits, currency),
                maxDepositText(limits, currency),
            )
        }
    }
}

/**
 * Entry point tied to the view model. It renders the content from collected state and hosts the
 * dialogs whose visibility is held in local remembered state.
 */
@Composable
fun showDepositScreen(viewModel: DepositViewModel) {
    val currencies by viewModel.currencies.collectAsState()
    // Flows without a current value are given initial values here, so the first frame shows Idle,
    // loading states, not-loading and no validation.
    val amountState by viewModel.amountState.collectAsState(LoadingState.Idle)
    val limits by viewModel.limits.collectAsState()
    val otherMethods by viewModel.otherMethods.collectAsState(DepositViewModel.DepositState.LoadingState)
    val isLoading by viewModel.isLoading.collectAsState(false)
    val validation by viewModel.validation.collectAsState(ValidationResult.None)
    val amounts = viewModel.depositConfig.presetAmounts()
    val paymentMethods by viewModel.paymentMethods.collectAsState(DepositViewModel.DepositState.LoadingState)

    showDepositContent(
        amounts = amounts,
        amountState = amountState,
        currencies = currencies,
        otherMethods = otherMethods,
        limits = limits,
        loading = isLoading,
        validation = validation,
        paymentMethods = paymentMethods,
        onAction = viewModel::onAction,
    )

    // Dialog state is local to this composable and is set only by events from the view model.
    var selectedMethod by remember { mutableStateOf<PaymentMethodItem?>(null) }
    var paymentPage by remember { mutableStateOf<DepositEvent.OpenPayment?>(null) }
    var showInfo by remember { mutableStateOf(false) }
    var error by remember { mutableStateOf<Throwable?>(null) }

    // The event channel is read as a flow, so each event is delivered to one collector once; event
    // types not listed are ignored.
    ObserveAsEvents(viewModel.events.receiveAsFlow()) { event ->
        when (event) {
            is DepositEvent.ShowMethodDetails -> selectedMethod = event.method
            is DepositEvent.OpenPayment -> paymentPage = event
            is DepositEvent.ShowInfo -> showInfo = true
            is DepositEvent.Error -> error = event.error
            else -> Unit
        }
    }

    if (selectedMethod != null) {
        // Dismissing forwards CloseMethodDetails to the view model instead of changing local state
        // directly.
        AppDialog(
            onDismissRequest = { viewModel.onAction(DepositAction.CloseMethodDetails) },
            properties = AppDialogProperties(),
        ) {
            PaymentMethodDetails(viewModel, selectedMethod)
        }
    }
    // Copied into a local val because a delegated var cannot be smart cast to non-null for the
    // PaymentPage call.
    val page = paymentPage
    if (page != null) {
        AppDialog(
            onDismissRequest = { viewModel.onAction(DepositAction.ClosePayment) },
            properties = AppDialogProperties(),
        ) {
            PaymentPage(page, viewModel)
        }
    }
    // The error dialog is cleared locally on dismiss; the message text comes from the view model's
    // formatter with the current context.
    if (error != null) {
        ErrorDialog(
            title = localizedString(2132083131),
            message = viewModel.errorFormatter.format(LocalContext.current, error),
            confirmText = localizedString(2132082959),
            onDismissRequest = { error = null },
        )
    }
    if (showInfo) {
        // Both dismiss and confirm simply hide the info dialog.
        MessageDialog(
            titleRes = 2132083132,
            messageRes = 2132083128,
            confirmRes = 2132082959,
            iconRes = 0,
            onDismissRequest = { showInfo = false },
            onConfirm = { showInfo = false },
        )
    }
}

/**
 * Stateless screen body: all data arrives as parameters and every user choice leaves as a
 * DepositAction. A scrolling form sits above a submit button whose loading flag comes from the
 * loading parameter.
 */
@Composable
fun showDepositContent(
    amounts: Map<String, List<Int>>?,
    amountState: LoadingState,
    currencies: DepositCurrencies?,
    otherMethods: DepositViewModel.DepositState,
    limits: DepositLimits?,
    loading: Boolean,
    validation: ValidationResult,
    paymentMethods: DepositViewModel.DepositState,
    onAction: (DepositAction) -> Unit,
) {
    var showMethodsSheet by remember { mutableStateOf(false) }
    val sheetState = rememberSheetState()
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = AppTheme.spacing.extraLarge),
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            // The weight gives the scrolling column all space left over by the submit button,
            // keeping the button pinned at the bottom while the form scrolls.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .weight(1f, true),
            ) {
                // The selected currency is the first item flagged as selected; it is null when
                // currencies are not loaded or none is flagged, which hides chips and limits
                // below.
                val selectedCurrency = currencies?.items?.firstOrNull { it.isSelected }
                // The field value is kept locally so typing updates the text, cursor and selection
                // at once, without waiting for the view model to echo the amount back.
                val (amount, setAmount) = remember { mutableStateOf(TextFieldValue()) }
                // Mirrors the amount held by the view model into the field, in minor units
                LaunchedEffect(amountState, selectedCurrency) {
                    // Idle means zero; a loaded amount is scaled to minor units, so 12.34 with 2
                    // decimals becomes "1234".
                    val decimal = when (amountState) {
                        LoadingState.Idle -> BigDecimal.ZERO
                        is LoadingState.Loaded -> amountState.value.movePointRight(selectedCurrency?.type?.decimals ?: 0)
                    }
                    val formatted = formatAmountInput(TextFieldValue(decimal.toPlainString()), selectedCurrency, true)
                    // Only differing text replaces the field, so an echo of the user's own typing
                    // does not reset the cursor or selection.
                    if (formatted.text != amount.text) {
                        setAmount(formatted)
                    }
                }
                Text(
                    text = localizedString(2132083141),
                    modifier = Modifier.fillMaxWidth(),
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.body,
                )
                Spacer(Modifier.height(AppTheme.spacing.extraLarge))
                // Currency selection is not applied locally; the new selection arrives back
                // through the currencies parameter.
                CurrencySelector(currencies) { onAction(DepositAction.SetCurrency(it)) }
                Spacer(Modifier.height(AppTheme.spacing.medium))
                // An amount change first updates the local field, then sends the raw minor-unit
                // text together with the currency it was entered for.
                showAmountSection(amounts, validation, selectedCurrency, limits, amount) { value ->
                    setAmount(value)
                    onAction(DepositAction.SetAmount(value.text, selectedCurrency))
                }
                showMethodList(paymentMethods) { onAction(DepositAction.SetPayment(it)) }
                Spacer(Modifier.height(AppTheme.spacing.medium))
                showOtherMethods(otherMethods) { onAction(DepositAction.SetPayment(it)) }
            }
            PrimaryButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = AppTheme.spacing.medium),
                isLoading = loading,
                textRes = 2132083092,
                onClick = { onAction(DepositAction.SubmitPayment) },
            )
        }
        if (showMethodsSheet && paymentMethods is DepositViewModel.DepositState.ReadyState) {
            PaymentMethodsSheet(
                state = paymentMethods,
                sheetState = sheetState,
                onDismissRequest = { showMethodsSheet = false },
                onMethodSelected = {
                    showMethodsSheet = false
                    onAction(DepositAction.SetPayment(it))
                },
            )
        }
    }
}

/**
 * Shows the other-methods title and a list that cross-fades between a loading indicator and the
 * loaded methods. Items are built with the default non-selectable style, so they show a trailing
 * image and no checkbox.
 */
@Composable
fun showOtherMethods(
    state: DepositViewModel.DepositState,
    onMethodSelected: (PaymentMethodItem) -> Unit,
) {
    Text(
        text = localizedString(2132083120),
        color = AppTheme.colors.textPrimary,
        style = AppTheme.typography.title,
    )
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(Modifier.height(AppTheme.spacing.extraSmall))
        AnimatedContent(
            targetState = state,
            transitionSpec = { fadeIn() togetherWith fadeOut() },
            label = "AnimatedContent Other Methods",
        ) { targetState ->
            when (targetState) {
                DepositViewModel.DepositState.LoadingState -> LoadingIndicator()
                is DepositViewModel.DepositState.ReadyState -> {
                    Column {
                        for (method in targetState.paymentMethods) {
                            Spacer(Modifier.height(AppTheme.spacing.small))
                            showMethodItem(method) { onMethodSelected(method) }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Draws one payment method row. Highlighting needs both selectable mode and the method's own
 * isSelected flag; non-selectable rows are never highlighted.
 */
@Composable
fun showMethodItem(
    method: PaymentMethodItem,
    selectable: Boolean = false,
    onClick: () -> Unit,
) {
    val highlighted = selectable && method.isSelected
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                if (highlighted) AppTheme.colors.selectedBackground else AppTheme.colors.itemBackground,
                AppTheme.shapes.medium,
            )
            .border(
                AppTheme.sizes.border,
                if (highlighted) AppTheme.colors.selectedBorder else AppTheme.colors.border,
                AppTheme.shapes.medium,
            )
            .throttledClickable(600L, onClick)
            .padding(AppTheme.spacing.large),
        horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.medium),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (selectable) {
            // The checkbox ignores the new checked value and just calls onClick, so selection
            // state is decided by the caller and reflected back through method.isSelected.
            AppCheckbox(
                modifier = Modifier.size(AppTheme.sizes.icon),
                checked = method.isSelected,
                onCheckedChange = { onClick() },
            )
        }
        AsyncImage(
            model = method.type.icon,
            contentDescription = null,
            modifier = Modifier.size(AppTheme.sizes.logo),
        )
        Text(
            text = localizedText(method.type.title),
            modifier = Modifier.weight(1f, true),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.bodyLarge,
        )
        if (!selectable) {
            Image(
                painter = painterResource(2131231018),
                contentDescription = null,
                modifier = Modifier.size(AppTheme.sizes.icon),
            )
        }
    }
}

/**
 * Shows the selectable method list, with a loading indicator until the state is ReadyState;
 * animateContentSize smooths the height change between the two.
 */
@Composable
fun showMethodList(
    state: DepositViewModel.DepositState,
    onMethodSelected: (PaymentMethodItem) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = AppTheme.spacing.medium)
            .animateContentSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        when (state) {
            DepositViewModel.DepositState.LoadingState -> LoadingIndicator()
            is DepositViewModel.DepositState.ReadyState -> {
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    for (method in state.paymentMethods) {
                        Spacer(Modifier.height(AppTheme.spacing.small))
                        // Items are built with selectable set to true, so each row shows a
                        // checkbox and is highlighted when selected.
                        showMethodItem(method, true) { onMethodSelected(method) }
                    }
                }
            }
        }
    }
}
