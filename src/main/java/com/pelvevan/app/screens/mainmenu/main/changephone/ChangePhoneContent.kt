/*
 * Renders the change-phone screen and turns view-model effects into popovers. ChangePhoneScreen
 * observes phoneInput and phoneState, passes them to the stateless ChangePhoneBody, and forwards
 * every edit, keyboard Done and button press to viewModel.onAction as a ChangePhoneAction. Effects
 * set two pieces of local state: ShowSuccess opens a success popover, and ShowError stores the
 * throwable for an error popover. Confirming the success popover sends OnSuccess back, so the view
 * model decides what navigation follows. The brand picks the icon, whether a fixed prefix box is
 * shown, and how long the editable number may be.
 */
package com.pelvevan.app.screens.mainmenu.main.changephone

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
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
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.pelvevan.app.R
import kotlinx.coroutines.flow.asSharedFlow
import unnamed.PrimaryButton
import unnamed.AppTheme
import unnamed.Brand
import unnamed.BrandThemeProvider
import unnamed.CountryConfig
import unnamed.PopoverWithTitle
import unnamed.AppTextField
import unnamed.ValidationResult
import unnamed.collectWhenStarted
import unnamed.validationError

/**
 * Resolved on first access and then reused by every recomposition of every composable in this
 * file, so Brand.current() is read only once here.
 */
val brand by lazy { Brand.current() }

@Composable
fun ChangePhoneScreen(viewModel: ChangePhoneViewModel) {
    val phoneInput by viewModel.phoneInput.observeAsState("")
    val phoneState by viewModel.phoneState.observeAsState()
    // Held with remember so the popover flags survive recomposition; they live only in the UI, not
    // in the view model.
    var isSuccessShown by remember { mutableStateOf(false) }
    var errorToDisplay by remember { mutableStateOf<Throwable?>(null) }

    BrandThemeProvider {
        ChangePhoneBody(viewModel::onAction, phoneInput, phoneState)
    }

    // Only ShowSuccess and ShowError are acted on; any other effect type falls through both
    // branches and is ignored.
    viewModel.effects.asSharedFlow().collectWhenStarted { effect ->
        if (effect is ChangePhoneEffect.ShowSuccess) {
            isSuccessShown = true
        } else if (effect is ChangePhoneEffect.ShowError) {
            errorToDisplay = effect.throwable
        }
    }

    // Both OK and cancel clear the throwable, and that is what removes the popover; the message
    // comes from the view model's errorMapper using the current context.
    errorToDisplay?.let {
        PopoverWithTitle(
            textTitle = stringResource(R.string.popover_error_title),
            text = viewModel.errorMapper.map(LocalContext.current, it),
            onOkClick = { errorToDisplay = null },
            cancelable = true,
            onCancelClick = { errorToDisplay = null },
        )
    }
    // Not cancelable, so OK is the only way out and the only place OnSuccess is sent; the flag is
    // cleared first so the popover is not drawn again on the next recomposition.
    if (isSuccessShown) {
        PopoverWithTitle(
            textTitle = stringResource(R.string.change_phone_success_popover_title),
            text = stringResource(R.string.change_phone_success_popover_message),
            cancelable = false,
            onCancelClick = {},
            onOkClick = {
                isSuccessShown = false
                viewModel.onAction(ChangePhoneAction.OnSuccess)
            }
        )
    }
}

@Composable
fun ChangePhoneBody(
    onAction: (ChangePhoneAction) -> Unit,
    phoneInput: String?,
    phoneState: ValidationResult?,
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(48.dp),
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(modifier = Modifier.height(40.dp))
            // ALTERNATIVE gets its own illustration, and every other brand uses the default one.
            Image(
                painter = painterResource(
                    id = when (brand) {
                        Brand.ALTERNATIVE -> R.drawable.ic_change_phone_alternative
                        else -> R.drawable.ic_change_phone
                    }
                ),
                contentDescription = null,
                modifier = Modifier.size(64.dp),
            )
            Spacer(modifier = Modifier.height(24.dp))
            Text(
                text = stringResource(R.string.change_phone_title),
                modifier = Modifier.fillMaxWidth(),
                color = AppTheme.colors.textPrimary,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.headline,
            )
            Spacer(modifier = Modifier.height(32.dp))

            // IntrinsicSize.Max makes the row as tall as its tallest child, so the prefix box and
            // the text field, which fills that height, line up.
            Row(
                modifier = Modifier.height(IntrinsicSize.Max),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                when (brand) {
                    // Only LOCAL shows the prefix box; for other brands the text field takes the
                    // whole row.
                    Brand.LOCAL -> {
                        // Fixed country prefix shown in front of the number field
                        Row(
                            modifier = Modifier
                                .heightIn(min = 56.dp)
                                .background(AppTheme.colors.inputBackground, AppTheme.shapes.medium)
                                .padding(horizontal = 12.dp),
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Text(
                                text = CountryConfig.phonePrefix(),
                                color = AppTheme.colors.textPrimary,
                                style = AppTheme.typography.body,
                            )
                            Image(
                                painter = painterResource(id = R.drawable.ic_phone_prefix),
                                contentDescription = null,
                                modifier = Modifier.size(24.dp),
                                colorFilter = ColorFilter.tint(AppTheme.colors.icon),
                            )
                        }
                    }
                    else -> {}
                }

                // For LOCAL the field shows at most the last 8 characters of the stored input,
                // shows nothing when the input is null or blank, and has maxLength 8. For example,
                // a stored "0012345678" is shown as "12345678". Other brands show the raw input
                // and allow 12 characters. No error is passed until phoneState has a value. Each
                // keystroke is sent as ChangePhone, and Done on the keyboard submits just like the
                // button.
                AppTextField(
                    modifier = Modifier.weight(1f).fillMaxHeight(),
                    label = stringResource(R.string.change_phone_item_title),
                    value = if (brand == Brand.LOCAL) {
                        // Only the local part of the number is edited after the prefix
                        phoneInput?.takeIf { !it.isBlank() }?.takeLast(8) ?: ""
                    } else {
                        phoneInput ?: ""
                    },
                    onValueChange = { onAction(ChangePhoneAction.ChangePhone(it)) },
                    maxLength = if (brand == Brand.LOCAL) 8 else 12,
                    error = phoneState?.let { validationError(it, stringResource(R.string.cd_phone_edit)) },
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Phone,
                        imeAction = ImeAction.Done,
                    ),
                    keyboardActions = KeyboardActions(onDone = { onAction(ChangePhoneAction.Submit) }),
                    singleLine = true,
                )
            }
            Spacer(modifier = Modifier.heightIn(min = 16.dp).weight(1f))
            // Sends Submit to the view model, which validates again before anything is sent.
            PrimaryButton(
                Modifier.fillMaxWidth(),
                isLoading = false,
                textRes = R.string.change_phone_submit_button,
                onClick = { onAction(ChangePhoneAction.Submit) }
            )
            Spacer(modifier = Modifier.height(12.dp))
        }
    }
}
