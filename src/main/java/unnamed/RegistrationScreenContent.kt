/*
 * Renders a multi-step registration or login screen from the view model's LiveData streams,
 * choosing one layout per composition. The choice goes in priority order: a configurable first
 * screen of switch options, an intro screen, a verification screen, then a generic header plus
 * dynamic form. The layouts other than the generic form exist only when the brand-specific
 * registration flag is set. After each composition the fragment is told the current layout flag
 * and screen states. A save-progress dialog, opened by the fragment through a shared mutable
 * state, can appear over any layout.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.pelvevan.app.screens.auth.dynamicregistration.DynamicRegistrationFragment
import com.pelvevan.dynamicregistration.domain.repository.DynamicFlowMode

@Composable
fun RegistrationScreenContent(
    fragment: DynamicRegistrationFragment,
    brand: Brand,
    showCustomLayout: Boolean,
) {
    val viewModel = fragment.viewModel
    // True only when the brand matches and the fragment runs in REGISTRATION mode; it gates the
    // custom first screen, intro, verification, prefilled-data check and the alternate layout.
    val isBetsafeRegistration =
        brand == Brand.Betsafe && fragment.args.flowMode == DynamicFlowMode.REGISTRATION
    // Streams observed without an initial value are null until their LiveData emits, so later uses
    // fall back: step 1 of 1, empty item lists, no step and no error.
    val stepItems by viewModel.fieldsFlow.observeAsState()
    val stepCount by viewModel.totalStepsFlow.observeAsState()
    val currentStepNumber by viewModel.stepIndexFlow.observeAsState()
    val step by viewModel.registrationStepFlow.observeAsState()
    val isLoading by viewModel.screenLoading.observeAsState(false)
    val showValidationErrors by viewModel.state.observeAsState(false)
    val fieldOptions by viewModel.placeSuggestions.observeAsState(emptyList())
    val fieldSuggestions by viewModel.addressSuggestions.observeAsState(emptyList())
    val isSubmitting = false
    val canSubmit by viewModel.submitting.observeAsState(false)
    val error by viewModel.fieldError.observeAsState()
    val isAwaiting by viewModel.showProcessing.observeAsState(false)
    // Remembered so visibility survives recomposition; the fragment sets it true through
    // onCloseRequested and the dialog's dismiss sets it false.
    val showCloseDialog = remember { mutableStateOf(false) }

    // Switch options offered on the custom first screen, when the step configuration enables it
    val customFirstScreen = remember(step, brand) {
        // Yields null unless the flag holds, the step form has metadata and ShowCustomFirstScreen
        // is truthy; recomputed only when step or brand changes.
        step?.takeIf { isBetsafeRegistration }?.let { current ->
            val form = current.data
            val properties = form.metadata ?: return@let null
            // Accepts a Boolean or a case-insensitive "true" string, so "TRUE" turns it on while
            // "yes", 1 or a missing key leave it off.
            val showCustomFirstScreen = when (val flag = properties["ShowCustomFirstScreen"]) {
                is Boolean -> flag
                is String -> flag.equals("true", ignoreCase = true)
                else -> false
            }
            if (!showCustomFirstScreen) return@let null
            val options = form.items
                .filter {
                    // Only visible items whose component name is SwitchRegistration can become
                    // options.
                    it.componentName() == "SwitchRegistration" && !it.isHidden
                }
                .mapNotNull { item ->
                    val switch = RegistrationSwitch.entries.firstOrNull { it.id == item.value }
                        ?: return@mapNotNull null
                    val itemProperties = item.properties ?: return@mapNotNull null
                    // An item is dropped when its value matches no RegistrationSwitch id, its
                    // properties are missing, or Step or ConfigurationId cannot be read. Numbers
                    // or numeric strings are accepted, so 3.0 gives 3 via toLong, "7" gives 7 and
                    // "x" drops the item.
                    val stepNumber = when (val value = itemProperties["Step"]) {
                        is Number -> value.toLong()
                        is String -> value.toLongOrNull()
                        else -> null
                    } ?: return@mapNotNull null
                    val configurationId = when (val value = itemProperties["ConfigurationId"]) {
                        is Number -> value.toLong()
                        is String -> value.toLongOrNull()
                        else -> null
                    } ?: return@mapNotNull null
                    // A missing or blank key falls back to the switch's own default translation
                    // key.
                    val translationKey = itemProperties["TranslationKey"]?.toString()
                        ?.takeIf { it.isNotBlank() }
                        ?: switch.defaultTranslationKey
                    RegistrationSwitchOption(stepNumber, configurationId, translationKey, switch)
                }
            val title = properties["TitleTranslationKey"]?.toString()?.takeIf { it.isNotBlank() }
                ?: "registration_title_big"
            val subtitle = properties["SubtitleTranslationKey"]?.toString()?.takeIf { it.isNotBlank() }
                ?: "registration_title_medium"
            // Null when no option survives, which lets the intro, verification or form layouts
            // take over.
            CustomFirstScreen(title, subtitle, options).takeIf { options.isNotEmpty() }
        }
    }
    // The alternate form layout applies only once a step has loaded and no custom first screen is
    // shown.
    val useBetsafeLayout = isBetsafeRegistration && step != null && customFirstScreen == null
    val isIdentificationLayout = useBetsafeLayout && isIdentificationStep(step)
    // True when any field value reports its source as "PrefilledData"; a null field list counts as
    // empty.
    val hasPrefilledData = isBetsafeRegistration &&
        (stepItems ?: emptyList()).any { it.value.source == "PrefilledData" }
    // Both states are derived only under the flag and are recomputed when step or brand changes.
    val introState = remember(step, brand) {
        step?.takeIf { isBetsafeRegistration }?.let { introScreenState(it) }
    }
    val verificationState = remember(step, brand) {
        step?.takeIf { isBetsafeRegistration }?.let { verificationScreenState(it) }
    }

    // SideEffect runs after every successful composition, so the fragment always holds the layout
    // flag and states that were just drawn.
    SideEffect {
        fragment.onScreenStateChanged(useBetsafeLayout, introState, verificationState)
    }

    // The effect restarts only when the closeRequested reference changes; the fragment receives
    // the dialog state holder to flip, and nothing is released on dispose.
    DisposableEffect(viewModel.closeRequested) {
        fragment.onCloseRequested(showCloseDialog)
        onDispose { }
    }

    Box(Modifier.fillMaxSize()) {
        // Each let block ends in a Unit expression, so the elvis chain stops at the first non-null
        // state: custom first screen, then intro, then verification, otherwise the form column.
        customFirstScreen?.let { screen ->
            CustomFirstScreenContent(
                Modifier.fillMaxSize(),
                screen,
                !isLoading,
                { fragment.close() },
                { fragment.openLogin() },
                { option -> fragment.onRegistrationSwitchSelected(option) },
            )
            // The spinner overlays the screen while loading, and its controls are disabled through
            // the !isLoading argument.
            if (isLoading) {
                LoadingIndicator(Modifier.align(Alignment.Center))
            }
        } ?: introState?.let { state ->
            IntroScreen(
                Modifier.fillMaxSize(),
                state,
                !isLoading,
                { fragment.close() },
                { fragment.onIntroContinue() },
                { action -> fragment.onIntroAction(action) },
            )
            if (isLoading) {
                LoadingIndicator(Modifier.align(Alignment.Center))
            }
        } ?: verificationState?.let { state ->
            VerificationScreen(
                Modifier.fillMaxSize(),
                state,
                { fragment.close() },
                { fragment.onVerificationContinue() },
                { action -> fragment.onVerificationAction(action) },
            )
        } ?: run {
            Column(
                modifier = Modifier
                    .background(AppTheme.colors.background)
                    .fillMaxHeight(),
                verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.paddingMedium),
                horizontalAlignment = Alignment.Start,
            ) {
                // The header gets a status-bar inset only in the alternate layout; progress is
                // hidden on identification layouts or when hidesStepProgress says so, and missing
                // step counts show as 1 of 1.
                val headerModifier = if (useBetsafeLayout) Modifier.statusBarsPadding() else Modifier
                RegistrationHeader(
                    modifier = headerModifier,
                    hideProgress = isIdentificationLayout || hidesStepProgress(step),
                    showCloseButton = true,
                    currentStep = currentStepNumber ?: 1,
                    stepCount = stepCount ?: 1,
                    onAction = { action -> fragment.onHeaderAction(action) },
                )
                Box(Modifier.fillMaxSize()) {
                    if (isSubmitting) {
                        LoadingIndicator(Modifier.align(Alignment.Center))
                    } else {
                        // This branch covers the flagged brand or any login flow. The throwable's
                        // message is used as a string resource key and dropped if the result is
                        // blank.
                        if (brand == Brand.Betsafe || viewModel.repository.isLoginFlow()) {
                            error?.let { throwable ->
                                // The view model loads the registration again on any retry.
                                val canRetry = true
                                val title = formatStringResource("something_went_wrong")
                                val message = throwable.message
                                    ?.let { formatStringResource(it) }
                                    ?.takeIf { it.isNotBlank() }
                                val confirmText = formatStringResource(if (canRetry) "internet_retry" else "close")
                                val dismissText = formatStringResource("close")
                                // Confirm asks the fragment to retry, and dismiss clears
                                // fieldError. Clearing it makes error null, so the dialog leaves
                                // on the next composition.
                                MessageDialog(
                                    title = title,
                                    message = message,
                                    confirmText = confirmText,
                                    dismissText = dismissText,
                                    onConfirm = {
                                        if (canRetry) fragment.retry() else fragment.viewModel.fieldError.value = null
                                    },
                                    onDismiss = if (canRetry) {
                                        { fragment.viewModel.fieldError.value = null }
                                    } else {
                                        null
                                    },
                                )
                            }
                        } else if (brand == Brand.Betsson) {
                            // For the other brand, a dialog appears only when the error carries a
                            // message, which is formatted as the title; confirming clears
                            // fieldError.
                            error?.message?.let { message ->
                                MessageDialog(
                                    title = formatStringResource(message),
                                    confirmText = stringResource(R.string.close),
                                    onConfirm = { viewModel.fieldError.value = null },
                                )
                            }
                        }
                        // The form renders only once a step exists, and it is composed alongside
                        // any error dialog above.
                        step?.let { current ->
                            val form = current.data
                            // Identification layouts get a top padding, plus system-bar insets
                            // when showCustomLayout is set.
                            val formModifier = if (isIdentificationLayout) {
                                (if (showCustomLayout) Modifier.systemBarsPadding() else Modifier)
                                    .padding(top = AppTheme.dimensions.paddingMedium)
                            } else {
                                Modifier
                            }
                            // Identification steps render their custom items elsewhere
                            val visibleItems = (stepItems ?: emptyList()).filter {
                                // On identification layouts every item with a component name is
                                // removed; elsewhere all items pass.
                                !(isIdentificationLayout && it.value.componentName() != null)
                            }
                            // A step counts as having a result once a customer id is present.
                            val hasResult = current.customerId != null
                            val identificationStatuses =
                                listOf("Full Identification Pending", "Full Identification Error")
                            // Submission is blocked when Status is one of the two identification
                            // statuses, when RequiresResult reads "true" and a result exists, or
                            // when CustomSubmitButton is true. For example, Status "Full
                            // Identification Error" gives false. A missing RequiresResult reads as
                            // "null", which converts to false.
                            val submitAllowed = if (form.metadata?.get("Status") !in identificationStatuses &&
                                !(form.metadata?.get("RequiresResult")?.toString().toBoolean() && hasResult)
                            ) {
                                form.metadata?.get("CustomSubmitButton")?.toString()?.toBoolean() != true
                            } else {
                                false
                            }
                            // The alternate layout never shows the form's own submit button.
                            val showSubmitButton = submitAllowed && !useBetsafeLayout
                            val titleKey = if (useBetsafeLayout) {
                                // In the alternate layout the title key is the first found among
                                // the Android, plain and Web keys, in that order, with a fixed
                                // default. Elsewhere only TitleTranslationKey is read, and it may
                                // be null.
                                firstTranslationKey(
                                    form.metadata,
                                    "AndroidTitleTranslationKey",
                                    "TitleTranslationKey",
                                    "WebTitleTranslationKey",
                                ) ?: "registration_title_big"
                            } else {
                                form.metadata?.get("TitleTranslationKey")?.toString()
                            }
                            val titleIconUrl = form.metadata?.get("TitleIconUrl")?.toString()
                            // Metadata subtitle keys count only in the alternate layout. Otherwise
                            // the step's Name picks a key, used only on identification layouts.
                            // For example, Name "smartid" yields "enter_smart_id_information", and
                            // any other name yields null.
                            val subtitleKey = firstTranslationKey(
                                form.metadata,
                                "AndroidSubtitleTranslationKey",
                                "SubtitleTranslationKey",
                                "WebSubtitleTranslationKey",
                            )?.takeIf { useBetsafeLayout } ?: run {
                                val name = current.metadata?.get("Name")?.toString()
                                val identificationKey = when {
                                    name.equals("SmartId", ignoreCase = true) -> "enter_smart_id_information"
                                    name.equals("MobileId", ignoreCase = true) -> "enter_mobile_id_information"
                                    else -> null
                                }
                                identificationKey?.takeIf { isIdentificationLayout }
                            }
                            val settings = viewModel.appConfig
                            // Registration identification requires REGISTRATION mode and an
                            // identification step not drawn in the identification layout; login
                            // identification needs LOGIN mode and an identification step.
                            val isRegistrationIdentification =
                                fragment.args.flowMode == DynamicFlowMode.REGISTRATION &&
                                    isIdentificationStep(current) && !isIdentificationLayout
                            val isLoginIdentification =
                                fragment.args.flowMode == DynamicFlowMode.LOGIN && isIdentificationStep(current)
                            val showTitle = !useBetsafeLayout
                            val isLoginIdentificationStep =
                                fragment.args.flowMode == DynamicFlowMode.LOGIN && isIdentificationStep(current)
                            // True only when the HideErrors value's text reads "true", ignoring
                            // case; missing or other values give false.
                            val hideErrors = form.metadata?.get("HideErrors")?.toString()?.toBoolean() == true
                            // Arguments are positional, including the literal false and nulls, so
                            // their order must follow DynamicRegistrationForm's parameter list
                            // exactly.
                            DynamicRegistrationForm(
                                formModifier,
                                visibleItems,
                                showValidationErrors,
                                viewModel::handleUiAction,
                                viewModel::isFieldEnabled,
                                hasResult,
                                showSubmitButton,
                                fieldOptions,
                                fieldSuggestions,
                                canSubmit,
                                false,
                                titleKey,
                                titleIconUrl,
                                subtitleKey,
                                settings.maxInputLength(),
                                settings.phonePattern(),
                                null,
                                isRegistrationIdentification,
                                isLoginIdentification,
                                isLoginIdentificationStep,
                                null,
                                showTitle,
                                hasPrefilledData,
                                hideErrors,
                                showCustomLayout,
                            )
                        }
                    }
                    val showAwaitingIndicator = isAwaiting
                    // The spinner covers the form area while the screen loads or while processing
                    // is shown, independent of the submitting check above.
                    if (isLoading || showAwaitingIndicator) {
                        LoadingIndicator(Modifier.align(Alignment.Center))
                    }
                }
            }
        }

        // The save-progress dialog is drawn last so it sits over whichever layout is active;
        // confirming closes the fragment, dismissing only hides the dialog.
        if (showCloseDialog.value) {
            MessageDialog(
                title = stringResource(R.string.register_saveprogress_title),
                confirmText = stringResource(R.string.register_saveprogress_btn),
                dismissText = stringResource(R.string.register_cancelprogress_btn),
                onConfirm = fragment::close,
                onDismiss = { showCloseDialog.value = false },
            )
        }
    }
}
