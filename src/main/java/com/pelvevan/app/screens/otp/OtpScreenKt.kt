/*
 * Builds a Compose screen for confirming a payment amount with a one-time code. OtpScreenContent
 * reads the entered code and loading flag from the view model's LiveData and passes them down
 * through OtpAmountSection to ResendCodeSection. The text field there writes each edit straight
 * back into enteredCode. Results come back as one-off effects from effectFlow, which set local
 * dialog flags; the limit and success dialogs both end by calling navigateBack.
 */
@file:JvmName("OtpScreenKt")

package com.pelvevan.app.screens.otp

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.pelvevan.app.R
import unnamed.AppButton
import unnamed.AppErrorMessageMapper
import unnamed.Brand
import unnamed.CurrencyCode
import unnamed.currentIndex
import unnamed.ThemedText as AppText
import unnamed.AppTheme
import unnamed.ObserveAsEvents as CollectEffects
import unnamed.ConfirmationDialog
import unnamed.AppTextField as InputField
import unnamed.LoadingIndicator
import unnamed.MessageDialog
import unnamed.themedPadding as containerPadding
import unnamed.localizedString as stringRes

/**
 * Shows the amount with a currency symbol, the image, the code field and a send-again link. It
 * holds no state, so the field shows whatever code the caller passes and edits are only reported
 * through onCodeChange.
 */
@Composable
fun ResendCodeSection(
    amount: String,
    imageUrl: String,
    onSendAgain: () -> Unit,
    code: String,
    onCodeChange: (String) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .containerPadding(vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            AppText(
                text = stringRes(R.string.amount),
                color = AppTheme.colors.onSurface,
                style = AppTheme.typography.bodySmall,
            )
            // The symbol comes from using Brand.currentIndex() as a position in
            // CurrencyCatalog.entries, so that index must be below the entry count or the list
            // lookup throws; an amount of "100" gives "100", a space, then the symbol.
            AppText(
                text = amount + " " + CurrencyCode.CurrencyCatalog.entries[Brand.currentIndex()].symbol,
                style = AppTheme.typography.bodySmall,
            )
        }
        AsyncImage(
            model = imageUrl,
            contentDescription = "",
            modifier = Modifier
                .padding(horizontal = 89.dp, vertical = 16.dp)
                .border(1.dp, AppTheme.colors.border, AppTheme.shapes.small)
                .padding(20.dp),
        )
        InputField(
            label = stringRes(R.string.otp_input_title),
            value = code,
            onValueChange = { onCodeChange(it) },
        )
        // The clickable part of the text is tagged so that taps on it can be told apart
        val sendAgainText = buildAnnotatedString {
            append(stringRes(R.string.str_2fa_modal_text_resend_sms))
            // The annotation is pushed after the prompt is appended, so it covers only the space
            // and the action text; pop closes the range.
            pushStringAnnotation("SEND_AGAIN", "send_again")
            withStyle(AppTheme.typography.link.toSpanStyle().copy(color = AppTheme.colors.primary)) {
                append(" ")
                append(stringRes(R.string.str_2fa_modal_action_send_again))
            }
            pop()
        }
        // A tap on the prompt text finds no SEND_AGAIN annotation at its offset and does nothing,
        // while a tap on the link calls onSendAgain once.
        ClickableText(
            text = sendAgainText,
            style = AppTheme.typography.labelMedium.copy(color = AppTheme.colors.onSurface),
            onClick = { offset ->
                sendAgainText.getStringAnnotations("SEND_AGAIN", offset, offset)
                    .firstOrNull()
                    ?.let { onSendAgain() }
            },
        )
    }
}

/**
 * The loading overlay is drawn after the content inside the Box, so it sits on top of the content
 * while loading is true.
 */
@Composable
fun OtpScreenContent(viewModel: OtpViewModel) {
    val code by viewModel.enteredCode.observeAsState("")
    val loading by viewModel.loading.observeAsState(false)
    Box(modifier = Modifier.fillMaxSize()) {
        // The send-again link is wired to submitCode and the confirm button to submit; edits set
        // enteredCode, which then comes back here as code.
        OtpAmountSection(
            viewModel.otpData,
            code,
            { viewModel.submitCode() },
            { viewModel.submit() },
            { viewModel.enteredCode.value = it },
        )
        if (loading) {
            LoadingIndicator(modifier = Modifier.fillMaxSize(), color = AppTheme.colors.progress)
        }
    }
    // Each dialog has its own flag, so the error, limit and success dialogs can be shown at the
    // same time; a non-null error is what shows the error dialog.
    val showConfirmDialog = remember { mutableStateOf(false) }
    val showFailureDialog = remember { mutableStateOf(false) }
    val error = remember { mutableStateOf<Throwable?>(null) }
    // Only these three events change state; any other OTPEvent is ignored.
    CollectEffects(viewModel.effectFlow) { effect ->
        when (effect) {
            is OTPEvent.ShowError -> error.value = effect.throwable
            OTPEvent.OnOTPLimitReached -> showFailureDialog.value = true
            OTPEvent.ShowSuccess -> showConfirmDialog.value = true
            else -> {}
        }
    }
    if (error.value != null) {
        // If the mapper returns null, orEmpty gives a blank message; dismissing clears the error
        // so the dialog stays closed until the next ShowError.
        MessageDialog(
            title = stringRes(R.string.error_deposit_message),
            message = AppErrorMessageMapper().map(LocalContext.current, error.value!!).orEmpty(),
            confirmText = stringRes(R.string.close),
            onDismiss = { error.value = null },
        )
    }
    if (showFailureDialog.value) {
        // Shown after the limit event; its onDismiss also leaves the screen through navigateBack.
        MessageDialog(
            title = stringRes(R.string.error_deposit_message),
            message = "",
            confirmText = stringRes(R.string.close),
            onDismiss = {
                showFailureDialog.value = false
                viewModel.navigateBack()
            },
        )
    }
    if (showConfirmDialog.value) {
        // onConfirm and onDismiss do the same thing, so this dialog is never closed without
        // leaving the screen.
        ConfirmationDialog(
            titleRes = R.string.success_deposit_message,
            textRes = R.string.deposits_success_message,
            confirmTextRes = R.string.close,
            onConfirm = {
                showConfirmDialog.value = false
                viewModel.navigateBack()
            },
            onDismiss = {
                showConfirmDialog.value = false
                viewModel.navigateBack()
            },
        )
    }
}

/**
 * Lays out the title, the resend section and the confirm button in one vertically scrolling
 * column, passing the callbacks on unchanged.
 */
@Composable
fun OtpAmountSection(
    data: OTPData,
    code: String,
    onResend: () -> Unit,
    onSubmit: () -> Unit,
    onCodeChange: (String) -> Unit,
) {
    Column(
        modifier = Modifier
            .background(AppTheme.colors.background)
            .fillMaxSize()
            .padding(top = 48.dp)
            .containerPadding(horizontal = 16.dp)
            .verticalScroll(rememberScrollState()),
    ) {
        AppText(
            text = stringRes(R.string.enter_otp_title),
            modifier = Modifier.padding(top = 12.dp),
            style = AppTheme.typography.body,
        )
        // The amount is shown through its toString form, and a null image URL is turned into an
        // empty string before it reaches AsyncImage.
        ResendCodeSection(
            data.amount.toString(),
            data.imageUrl.orEmpty(),
            { onResend() },
            code,
            { onCodeChange(it) },
        )
        Spacer(Modifier.weight(1f))
        AppButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 32.dp),
            textRes = R.string.deposit_telco_confirm_btn,
            onClick = { onSubmit() },
        )
    }
}
