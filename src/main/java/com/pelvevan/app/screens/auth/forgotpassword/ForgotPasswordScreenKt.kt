/*
 * Builds the forgot-password screen: a back bar, a logo, a title and description, one email field
 * and a submit button. ForgotPasswordScreen reads the view model's validation state as Compose
 * state and passes it down along with the view model's onAction. Every user step, whether back,
 * typing, keyboard Done or submit, leaves the content as a ForgotPasswordAction. The field keeps
 * its own text in local state and also forwards each change, so the view model can validate while
 * the user types and the result shows as the field's error.
 */
package com.pelvevan.app.screens.auth.forgotpassword

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.pelvevan.app.R
import unnamed.AppButton
import unnamed.AppNavigation
import unnamed.AppTextField
import unnamed.AppTheme
import unnamed.Brand
import unnamed.ValidationResult
import unnamed.VerticalSpacer
import unnamed.messageOrEmpty

@Composable
fun ForgotPasswordScreen(viewModel: ForgotPasswordViewModel) {
    // observeAsState recomposes the screen when uiState changes; before the first validation its
    // value is null, which the content accepts.
    val uiState = viewModel.uiState.observeAsState()
    // The email is read from the LiveData's current value rather than observed, and it only seeds
    // the field, because the field's remember ignores later values.
    ForgotPasswordContent(
        onAction = viewModel::onAction,
        uiState = uiState.value,
        email = viewModel.emailInputFlow.value.orEmpty()
    )
}

@Composable
fun ForgotPasswordContent(
    onAction: (ForgotPasswordAction) -> Unit,
    uiState: ValidationResult?,
    email: String
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(48.dp),
        horizontalAlignment = Alignment.Start
    ) {

        AppNavigation(
            onBackClicked = { onAction.invoke(ForgotPasswordAction.Back) },
        )

        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            AsyncImage(
                modifier = Modifier.size(64.dp),
                model = R.drawable.ic_logo_with_text,
                contentDescription = null
            )

            VerticalSpacer(modifier = Modifier, height = 24.dp)

            Text(
                text = stringResource(id = R.string.forgot_password_title),
                modifier = Modifier.fillMaxWidth(),
                color = AppTheme.colors.textPrimary,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.headline
            )

            VerticalSpacer(modifier = Modifier, height = 12.dp)

            Text(
                text = stringResource(id = R.string.forgot_password_description),
                modifier = Modifier.fillMaxWidth(),
                color = AppTheme.colors.textSecondary,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.body
            )

            Spacer(modifier = Modifier.height(32.dp))

            var emailState by remember { mutableStateOf(email) }

            AppTextField(
                modifier = Modifier.fillMaxWidth(),
                label = stringResource(id = R.string.email),
                value = emailState,
                keyboardActions = KeyboardActions(onDone = {
                    onAction.invoke(ForgotPasswordAction.Submit)
                }),
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                onValueChange = {
                    emailState = it
                    onAction.invoke(ForgotPasswordAction.ChangeEmail(it))
                },
                error = uiState.messageOrEmpty(
                    stringResource(
                        id = when (Brand.current()) {
                            // The default brand and the phone-login brand show a general error
                            // text, and every other brand shows the invalid-email text.
                            Brand.Betsafe, Brand.Betarabia -> R.string.forgot_password_default_error
                            else -> R.string.invalid_email_error
                        }
                    )
                ),
                singleLine = true
            )

            Spacer(modifier = Modifier.weight(1f))

            Spacer(modifier = Modifier.height(16.dp))

            AppButton(
                modifier = Modifier.fillMaxWidth(),
                textRes = R.string.submit,
                onClick = { onAction.invoke(ForgotPasswordAction.Submit) }
            )

            Spacer(modifier = Modifier.height(12.dp))
        }
    }
}
