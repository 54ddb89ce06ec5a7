/*
 * Builds the Compose screen for choosing a new password: SetNewPasswordScreen reads the view
 * model's LiveData values and passes them, along with resource ids and the password policy, to
 * SetNewPasswordForm. The form stacks an optional top bar, a banner, a field chosen by the
 * confirmation type, a new-password field with its rule list, a repeat field and the buttons.
 * Every edit and click goes back up as a SetNewPasswordEvent through the single onAction callback.
 * The fields keep their own text in remembered state seeded from the first values passed in. Each
 * password field goes through ValidatedTextField, which masks the text behind an eye toggle and
 * shows its error only after the field has been visited and left.
 */
package com.pelvevan.app.screens.auth.resetpassword.setnewpassword

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.pelvevan.app.R
import unnamed.AppTheme
import unnamed.ButtonComposable
import unnamed.ButtonStyle
import unnamed.FieldError
import unnamed.FlowConfig
import unnamed.PasswordRulesList
import unnamed.AppTextField
import unnamed.TopBar
import unnamed.ValidationResult
import unnamed.fieldError
import unnamed.passwordRuleItems

/**
 * Lays out the form from plain values, so it holds no view model itself. By use, showSuccess is
 * the starting text of the type-specific field, loadedCode seeds the new-password field and
 * passwordInput seeds the repeat field. passwordInputState drives the first field's error and the
 * rule list, and newPasswordState drives the second field's error.
 */
@Composable
fun SetNewPasswordForm(
    onAction: (SetNewPasswordEvent) -> Unit,
    title: Int,
    message: Int,
    isLoading: Boolean,
    showSuccess: String,
    loadedCode: String,
    passwordInput: String,
    passwordInputState: ValidationResult?,
    newPasswordState: ValidationResult?,
    confirmationType: SetNewPasswordArgs.PasswordField,
    showReset: Boolean,
    passwordRules: FlowConfig,
    showSecondaryButton: Boolean,
    showTopBar: Boolean
) {
    Column {
        // Back can only be sent while the bar is shown; the form itself has no other back control.
        if (showTopBar) {
            TopBar(
                modifier = Modifier.background(AppTheme.colors.background),
                showBack = true,
                onAction = { onAction(SetNewPasswordEvent.Back) }
            )
        }
        // weight(1f) gives this column all the height left under the top bar, and verticalScroll
        // lets the fields scroll within it when they are taller than that space.
        Column(
            modifier = Modifier
                .background(AppTheme.colors.background)
                .fillMaxWidth()
                .weight(1f)
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 24.dp)
        ) {
            ErrorBanner(title, message, Modifier.fillMaxWidth())
            Spacer(Modifier.height(24.dp))

            // Shows the old-password field, the code field or nothing, depending on
            // confirmationType; its edits arrive as OnCurrentPasswordChange.
            FieldForType(
                confirmationType,
                showSuccess,
                onAction
            )

            // remember has no key, so the field keeps its own text from the first composition and
            // a later change of loadedCode does not reach it. Each keystroke updates the local
            // text first, then reports OnNewPasswordChange.
            val (firstPasswordText, setFirstPasswordText) = remember { mutableStateOf(loadedCode) }
            // fieldError gets null as its second argument here, while the repeat field passes the
            // must-match string resource.
            ConfirmPasswordTextField(
                error = fieldError(passwordInputState, null),
                modifier = Modifier.fillMaxWidth(),
                text = firstPasswordText,
                onValueChange = {
                    setFirstPasswordText(it)
                    onAction(SetNewPasswordEvent.OnNewPasswordChange(it))
                }
            )
            Spacer(Modifier.height(10.dp))
            if (showReset) {
                // The rule list is built from the same ValidationResult as the first field's
                // error, together with the passwordRules config.
                val rules = passwordRuleItems(passwordInputState, passwordRules)
                PasswordRulesList(Modifier.fillMaxWidth(), rules)
                Spacer(Modifier.height(10.dp))
            }

            // Seeded once from passwordInput in the same way as the first field; edits report
            // OnPasswordRepeatChange.
            val (secondPasswordText, setSecondPasswordText) = remember { mutableStateOf(passwordInput) }
            PasswordTextField(
                error = fieldError(newPasswordState, R.string.set_new_password_register_need_match_confirmpassword),
                modifier = Modifier.fillMaxWidth(),
                value = secondPasswordText,
                onValueChange = {
                    setSecondPasswordText(it)
                    onAction(SetNewPasswordEvent.OnPasswordRepeatChange(it))
                }
            )
            Spacer(Modifier.height(10.dp))
            Spacer(Modifier.weight(1f))

            // Read here during composition, because the click lambdas below run outside
            // composition and cannot read a CompositionLocal themselves.
            val focusManager = LocalFocusManager.current
            // Focus is cleared before Submit is sent, so the field being edited goes through the
            // blur handling in ValidatedTextField.
            SubmitButton(
                isSubmitting = isLoading,
                modifier = Modifier.fillMaxWidth().padding(bottom = 12.dp),
                onAction = {
                    focusManager.clearFocus()
                    onAction(SetNewPasswordEvent.Submit)
                }
            )
            // The outlined logout button gets the same focus clearing before sending Logout.
            if (showSecondaryButton) {
                SecondaryButton(
                    modifier = Modifier.fillMaxWidth().padding(bottom = 12.dp),
                    onAction = {
                        focusManager.clearFocus()
                        onAction(SetNewPasswordEvent.Logout)
                    }
                )
            }
        }
    }
}

// Header with an icon, an optional title and an optional message; -1 hides a text.
@Composable
fun ErrorBanner(
    title: Int,
    message: Int,
    modifier: Modifier
) {
    // Content is centred. The icon is always shown, and each text adds its own 12 dp spacer only
    // when present, so a hidden text leaves no gap.
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        Spacer(Modifier.height(40.dp))
        Image(
            painter = painterResource(R.drawable.ic_password_reset),
            contentDescription = "",
            modifier = Modifier.size(64.dp),
            colorFilter = ColorFilter.tint(AppTheme.palette.accent)
        )
        Spacer(Modifier.height(12.dp))

        // Any value other than -1 goes straight to stringResource, so it must be a valid string
        // resource id.
        if (title != -1) {
            Text(
                text = stringResource(title),
                modifier = Modifier.fillMaxWidth(),
                color = AppTheme.colors.textPrimary,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.title
            )
            Spacer(Modifier.height(12.dp))
        }

        if (message != -1) {
            Text(
                text = stringResource(message),
                modifier = Modifier.fillMaxWidth(),
                color = AppTheme.colors.textPrimary,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.body
            )
            Spacer(Modifier.height(12.dp))
        }
    }
}

/**
 * Primary button labelled with the submit string; isSubmitting is passed to ButtonComposable as
 * its loading flag.
 */
@Composable
fun SubmitButton(
    isSubmitting: Boolean,
    modifier: Modifier,
    onAction: () -> Unit
) {
    ButtonComposable(
        modifier = modifier,
        loading = isSubmitting,
        text = stringResource(R.string.set_new_password_submit),
        onClick = onAction,
    )
}

/**
 * Outlined button labelled with the logout string; unlike SubmitButton, it is given no loading
 * flag.
 */
@Composable
fun SecondaryButton(
    modifier: Modifier,
    onAction: () -> Unit
) {
    ButtonComposable(
        modifier = modifier,
        text = stringResource(R.string.logout),
        style = ButtonStyle.Outlined,
        onClick = onAction,
    )
}

/**
 * Plain text field labelled with the reset-code prompt, with ImeAction.Next. Unlike the password
 * fields, it has no masking, no error and no eye toggle.
 */
@Composable
fun LabeledTextField(
    modifier: Modifier,
    value: String,
    onValueChange: (String) -> Unit
) {
    AppTextField(
        modifier = modifier,
        label = stringResource(R.string.str_2fa_modal_enter_reset_code),
        value = value,
        onValueChange = onValueChange,
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next)
    )
}

/**
 * Connects the view model to the form. Each LiveData is observed with a fallback value used until
 * it emits, and nullable strings become empty ones through orEmpty.
 */
@Composable
fun SetNewPasswordScreen(
    viewModel: SetNewPasswordViewModel,
    showTopBar: Boolean
) {
    val loadedCode by viewModel.confirmationCode.observeAsState("")
    val newPassword by viewModel.newPassword.observeAsState("")
    val passwordInput by viewModel.passwordInput.observeAsState("")
    // Until confirmationType emits, the form is built as for OLD_PASSWORD.
    val confirmationType by viewModel.confirmationType.observeAsState(SetNewPasswordArgs.PasswordField.OLD_PASSWORD)
    val passwordInputState by viewModel.passwordInputState.observeAsState(null)
    val newPasswordState by viewModel.newPasswordState.observeAsState(null)
    val isLoading by viewModel.isLoading.observeAsState(false)
    // The confirmation value (a prefilled code) feeds the type-specific field and newPassword seeds
    // the first password field. The form's first field shows the new password's rules (the view
    // model's newPasswordState), its second the match (passwordInputState).
    SetNewPasswordForm(
        onAction = viewModel::onAction,
        title = viewModel.titleResId,
        message = viewModel.messageResId,
        isLoading = isLoading,
        showSuccess = loadedCode.orEmpty(),
        loadedCode = newPassword.orEmpty(),
        passwordInput = passwordInput.orEmpty(),
        passwordInputState = newPasswordState,
        newPasswordState = passwordInputState,
        confirmationType = confirmationType,
        showReset = true,
        passwordRules = viewModel.passwordPolicy.passwordRules(),
        // A required change may be left only by logging out.
        showSecondaryButton = viewModel.mustChangePassword,
        showTopBar = showTopBar
    )
}

/**
 * Masked field labelled with the confirm-password string; ImeAction.Done marks it as the last
 * field before the buttons.
 */
@Composable
fun PasswordTextField(
    error: FieldError,
    modifier: Modifier,
    value: String,
    onValueChange: (String) -> Unit
) {
    ValidatedTextField(
        value = value,
        onValueChange = onValueChange,
        label = stringResource(R.string.confirmpassword),
        error = error,
        modifier = modifier,
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Password,
            imeAction = ImeAction.Done
        )
    )
}

/**
 * Masked field labelled with the old-password string, with Next as its keyboard action. Its one
 * call in FieldForType passes FieldError.None, so it shows no error there.
 */
@Composable
fun EmailTextField(
    error: FieldError,
    modifier: Modifier,
    value: String,
    onValueChange: (String) -> Unit
) {
    ValidatedTextField(
        value = value,
        onValueChange = onValueChange,
        label = stringResource(R.string.old_password),
        error = error,
        modifier = modifier,
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Password,
            imeAction = ImeAction.Next
        )
    )
}

/**
 * Masked field labelled with the new-password string, with Next as its keyboard action.
 */
@Composable
fun ConfirmPasswordTextField(
    error: FieldError,
    modifier: Modifier,
    text: String,
    onValueChange: (String) -> Unit
) {
    ValidatedTextField(
        value = text,
        onValueChange = onValueChange,
        label = stringResource(R.string.new_password),
        error = error,
        modifier = modifier,
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Password,
            imeAction = ImeAction.Next
        )
    )
}

/**
 * Wraps AppTextField with three pieces of remembered state per field, which together decide the
 * masking, the eye icon and when the error appears. Example: on first show nothing has been
 * visited, so there is no error. Focusing sets visited and focused, and typing still shows none.
 * On leaving, focused is false and visited is true, so a FieldError.Text message appears and stays
 * until the field is focused again.
 */
@Composable
fun ValidatedTextField(
    value: String,
    onValueChange: (String) -> Unit,
    label: String,
    error: FieldError,
    modifier: Modifier,
    keyboardOptions: KeyboardOptions
) {
    // Whether the password is shown in plain text.
    val isFocused = remember { mutableStateOf(false) }
    // Whether the field has been focused at least once.
    val showReset = remember { mutableStateOf(false) }
    // Whether the field currently has focus.
    val showSuccess = remember { mutableStateOf(false) }
    // Only a FieldError.Text reaches AppTextField as its message; FieldError.None and any other
    // kind become null. The eye icon flips isFocused, which removes the password masking and shows
    // the eye-off icon while the text is readable.
    AppTextField(
        modifier = modifier.then(
            Modifier.onFocusChanged { focusState ->
                if (focusState.isFocused) {
                    // Once set, visited stays true while the field remains in composition, so
                    // every later blur re-sends the text and lets the error show.
                    showReset.value = true
                } else if (showReset.value) {
                    // Leaving a visited field re-sends the unchanged text through onValueChange,
                    // so the caller's state update and change event run again with the same text.
                    // The initial unfocused report finds visited still false and sends nothing.
                    onValueChange(value)
                }
                // Updated on every focus event, after the re-send, so the error hides while the
                // field has focus and returns once it is left.
                showSuccess.value = focusState.isFocused
            }
        ),
        label = label,
        value = value,
        onValueChange = onValueChange,
        // The error is shown only once the field has been visited and left.
        error = ((if (!showSuccess.value && showReset.value) error else FieldError.None) as? FieldError.Text)?.text,
        keyboardOptions = keyboardOptions,
        visualTransformation = if (isFocused.value) VisualTransformation.None else PasswordVisualTransformation(),
        trailingIcon = if (isFocused.value) R.drawable.ic_eye_off else R.drawable.ic_eye,
        onTrailingIconClick = { isFocused.value = !isFocused.value }
    )
}

/**
 * Picks the extra field by the ordinal of type. Both visible branches report edits as
 * OnCurrentPasswordChange, so the caller gets either value through the same event. Ordinals above
 * 2 also render nothing, since the when has no else branch.
 */
@Composable
fun FieldForType(
    type: SetNewPasswordArgs.PasswordField,
    value: String,
    onAction: (SetNewPasswordEvent) -> Unit
) {
    // remember has no key, so the text survives changes of both value and type; switching type
    // keeps what was typed in the other branch's field.
    val (text, setText) = remember {
        mutableStateOf(value)
    }

    // Branches follow the declaration order of SetNewPasswordArgs.PasswordField.
    when (type.ordinal) {
        0 -> {
            EmailTextField(
                error = FieldError.None,
                modifier = Modifier.fillMaxWidth(),
                value = text,
                onValueChange = {
                    setText(it)
                    onAction(SetNewPasswordEvent.OnCurrentPasswordChange(it))
                }
            )
            Spacer(Modifier.height(10.dp))
        }

        // This branch uses the unmasked reset-code field instead, sharing the same text and event.
        1 -> {
            LabeledTextField(
                modifier = Modifier.fillMaxWidth(),
                value = text,
                onValueChange = {
                    setText(it)
                    onAction(SetNewPasswordEvent.OnCurrentPasswordChange(it))
                }
            )
            Spacer(Modifier.height(10.dp))
        }

        // The third type has no extra field.
        2 -> Unit
    }
}
