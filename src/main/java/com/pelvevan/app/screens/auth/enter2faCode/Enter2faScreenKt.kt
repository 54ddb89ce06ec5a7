/*
 * Draws the two-factor code entry screen with Compose and sends each user event as an Action value
 * to one handleAction callback. Enter2faRoute collects the view model's screenState and passes
 * each snapshot, with viewModel::handleAction, to Enter2faScaffold. The scaffold sends
 * StartResendTimer when it enters composition and lays out the top bar above Enter2faContent. The
 * content reads the state's code, validation and cdSeconds to drive the field, its error text, the
 * error icon and the button's enabled flag, while ResendSection chooses between a fixed line and
 * ResendCodeText's countdown or clickable link.
 */
package com.pelvevan.app.screens.auth.enter2faCode

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.pelvevan.app.R
import unnamed.AppButton
import unnamed.AppTheme
import unnamed.Enter2faUiState
import unnamed.TopBar
import unnamed.AppTextField as StringField
import unnamed.ValidationResult
import unnamed.VerticalSpacer
import unnamed.localizedString
import unnamed.localizedString as resolveString
import unnamed.themedPadding as screenPadding
import com.pelvevan.app.screens.auth.enter2faCode.Action as Enter2faAction

@Composable
internal fun Enter2faContent(
  handleAction: (Enter2faAction) -> Unit,
  state: Enter2faUiState,
) {
  // Padding is applied before verticalScroll, so the top and bottom insets sit outside the
  // scrolling area.
  Column(
    modifier = Modifier
      .fillMaxSize()
      .padding(top = 32.dp, bottom = 24.dp)
      .screenPadding(horizontal = 24.dp)
      .verticalScroll(rememberScrollState()),
    verticalArrangement = Arrangement.spacedBy(12.dp),
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    // Read during composition so the Done action below can clear focus before it sends.
    val focusManager = LocalFocusManager.current
    // The error icon is shown only while the code is invalid. Nothing takes its place otherwise.
    if (state.validation is ValidationResult.Invalid) {
      Image(
        painter = painterResource(id = R.drawable.ic_status_error),
        contentDescription = null
      )
    }
    // With spacedBy(12.dp) on each side, this spacer leaves 12 + 12 + 12 = 36 dp between the icon
    // and the headline; without the icon it is the first child, so the headline starts 12 + 12 =
    // 24 dp below the top padding.
    VerticalSpacer(Modifier, 12.dp)
    Text(
      text = localizedString(R.string.account_data_enter_2fa_code),
      textAlign = TextAlign.Center,
      style = AppTheme.typography.headline,
      color = AppTheme.colors.textPrimary
    )
    Text(
      text = localizedString(R.string.account_data_enter_2fa_code_description),
      textAlign = TextAlign.Center,
      style = AppTheme.typography.text,
      color = AppTheme.colors.textSecondary
    )
    VerticalSpacer(Modifier, 12.dp)
    // With canSendAgain false, ResendSection always takes its plain text branch, so cdSeconds and
    // handleAction reach it but are not used.
    ResendSection(
      sendAgainAvailableIn = state.cdSeconds,
      // The view model's resend countdown is switched off.
      canSendAgain = false,
      handleAction = handleAction
    )
    // NumberPassword shows a digit keyboard and hides the input. Done clears focus before sending
    // Send, and it sends Send without checking the validation.
    StringField(
      modifier = Modifier,
      value = state.code,
      label = localizedString(R.string.account_data_enter_2fa_code_input_hint),
      keyboardActions = KeyboardActions(onDone = {
        focusManager.clearFocus()
        handleAction(Enter2faAction.Send)
      }),
      keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword, imeAction = ImeAction.Done),
      error = localizedString(R.string.account_data_enter_2fa_code_error).takeIf { state.validation is ValidationResult.Invalid },
      onValueChange = { handleAction(Enter2faAction.ChangeCode(it)) }
    )
    Spacer(modifier = Modifier.weight(1f))
    // The button can only confirm while the validation is NavigationSuccess.
    AppButton(
      modifier = Modifier.fillMaxWidth(),
      enabled = state.validation == ValidationResult.NavigationSuccess,
      textRes = R.string.account_data_enter_2fa_code_repeat_enter_phone_number,
      onClick = { handleAction(Enter2faAction.Send) }
    )
  }
}

/**
 * Shows ResendCodeText's countdown or link when canSendAgain is true, and otherwise only a static
 * not-received line with no click target.
 */
@Composable
internal fun ResendSection(
    sendAgainAvailableIn: Int,
    canSendAgain: Boolean,
    handleAction: (Enter2faAction) -> Unit
) {
  if(canSendAgain) {
    ResendCodeText(sendAgainAvailableIn, handleAction)
  } else {
    Text(
      text = localizedString(R.string.account_data_enter_2fa_code_not_received),
      style = AppTheme.typography.text,
      color = AppTheme.colors.textSecondary
    )
  }
}

/**
 * The screen keeps no local state, and every event goes back through viewModel.handleAction.
 */
@Composable
internal fun Enter2faRoute(
  viewModel: Enter2faCodeViewModel
) {
  // state.value is read here, so each new emission recomposes the scaffold.
  val state = viewModel.screenState.collectAsState()
  Enter2faScaffold(state = state.value, handleAction = viewModel::handleAction)
}

@Composable
internal fun Enter2faScaffold(
  state: Enter2faUiState,
  handleAction: (Enter2faAction) -> Unit
) {

  // Keyed on Unit, so StartResendTimer is sent once each time the scaffold enters composition, not on every
  // recomposition.
  LaunchedEffect(Unit) {
    handleAction(Enter2faAction.StartResendTimer)
  }

  Column(
    modifier = Modifier
      .fillMaxSize()
      .background(AppTheme.colors.background, RectangleShape)
  ) {
    // showBack is fixed to true, and any action the bar reports is sent as Close.
    TopBar(
      showBack = true,
      onAction = { handleAction(Enter2faAction.Close) }
    )

    Enter2faContent(handleAction = handleAction, state = state)
  }
}

/**
 * Builds one line from a prefix and either a countdown or a resend prompt; for example,
 * sendAgainAvailableIn = 30 puts 30 in place of {{seconds}} in the can_resend_2fa_code_in string,
 * while 0 shows the deposit_otp_modal_send_again text as a link.
 */
@Composable
internal fun ResendCodeText(
  sendAgainAvailableIn: Int,
  handleAction: (Enter2faAction) -> Unit
) {
  // Any value of 0 or below counts as finished, so a negative counter still shows the link.
  val isCountingDown = sendAgainAvailableIn > 0
  val resendCodePrefix = resolveString(key = "confirmation_code_not_received")
  val resendCodeText = if (isCountingDown) {
    // Only the {{seconds}} placeholder is replaced, so if the fetched string lacks it, no number
    // is shown.
    val sendAgainAvailableInSeconds = resolveString(key = "can_resend_2fa_code_in")
    "${sendAgainAvailableInSeconds.replace("{{seconds}}", sendAgainAvailableIn.toString())}"
  } else {
    "${resolveString(key = "deposit_otp_modal_send_again")}"
  }

  // A single space joins the parts, so the link range below starts at prefix.length, on that
  // space: with a 10-character prefix and a 9-character prompt, resultText has 20 characters and
  // the link covers indices 10 to 19.
  val resultText = "$resendCodePrefix $resendCodeText"

  Text(
    text = buildAnnotatedString {
      append(resultText)
      // The resend link is only clickable once the countdown has finished
      if (!isCountingDown) {
        // The end index is exclusive and equals resultText.length, so the link runs to the last
        // character; a tap sends ResendCode.
        addLink(
          LinkAnnotation.Clickable(
            tag = "resend",
            styles = TextLinkStyles(
              style = SpanStyle(
                color = AppTheme.colors.buttonMain,
                textDecoration = TextDecoration.Underline
              )
            ),
            linkInteractionListener = { handleAction(Enter2faAction.ResendCode) }
          ),
          resendCodePrefix.length,
          resultText.length
        )
      }
    },
    style = AppTheme.typography.text,
    color = AppTheme.colors.textSecondary
  )
}
