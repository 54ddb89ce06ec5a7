/*
 * Renders the add-bank-account form in two layers. A stateful entry point reads the view model's
 * LiveData and passes plain values and callbacks to a stateless content composable. Nothing is
 * drawn until translations arrive. Text edits and the continue press both go back to the view
 * model through handleAction as AddBankAccountAction values.
 */
package com.pelvevan.app.screens.mainmenu.main.bankaccount

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Text
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.pelvevan.app.R
import unnamed.AppTheme
import unnamed.PrimaryButton
import unnamed.BankAccountTranslations
import unnamed.TextFieldValueState
import unnamed.TextFieldWrapper
import unnamed.ValidationResult
import unnamed.localizedString
import unnamed.validationError

@Composable
fun AddBankAccountScreen(
    viewModel: BankAccountViewModel,
) {


    val context = LocalContext.current

    val state by viewModel.ibanField.observeAsState("")

    val validation by viewModel.requestState.observeAsState(ValidationResult.None)

    val isContinueButtonEnable by viewModel.ibanValid.observeAsState(false)

    val translations by viewModel.translations.observeAsState()
    // While translations is still null, this composable emits nothing, so the whole form stays
    // blank.
    translations?.let { translations ->

        val onContinueClick = remember(viewModel) {
            {

                viewModel.handleAction(AddBankAccountAction.Continue)
            }
        }

        // Each callback is remembered per view model, so recomposition hands the same lambda
        // instances down and does not force the children to recompose.
        val onValueChange = remember(viewModel) {
            { value: TextFieldValueState ->

                viewModel.handleAction(AddBankAccountAction.EditText(value))

            }
        }


        // Only the lambda is remembered; it calls errorMessage again on each invocation, so the
        // text follows the view model's current state instead of being cached.
        val textInput = remember(viewModel, context) {
            {
                viewModel.errorMessage(context)
            }
        }



        // The continue callback is passed as onTextChange, which AddBankAccountContent wires to
        // the button's onClick.
        AddBankAccountContent(
            state = state as TextFieldValueState,
            validation = validation,
            translations = translations,
            isContinueButtonEnable = isContinueButtonEnable,
            onTextChange = onContinueClick,
            onValueChange = onValueChange,
            textInput = textInput,
            )

    }




}

/**
 * Stateless layout: a scrollable column with the icon, title, message and IBAN field sits above a
 * primary button pinned to the bottom.
 */
@Composable
fun AddBankAccountContent(
    state: TextFieldValueState,
    validation: ValidationResult,
    translations: BankAccountTranslations,
    isContinueButtonEnable: Boolean,
    onTextChange: () -> Unit,
    onValueChange: (TextFieldValueState) -> Unit,
    textInput: () -> String?,
) {


    Column(
        Modifier
            .fillMaxSize()
            .background(AppTheme.colors.background)
            .padding(horizontal = 24.dp),
    ) {

        // weight(1f) gives this column all the height the button leaves free, so the button stays
        // visible while the content scrolls.
        Column(
            Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
                .fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(32.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {

            // spacedBy also puts its 32dp gap after this spacer, so the icon begins 16 + 32 = 48dp
            // below the top.
            Spacer(Modifier.height(16.dp))

            Image(
                painter = painterResource(R.drawable.ic_bank),
                contentDescription = null,
                modifier = Modifier.size(64.dp),
            )

            Text(
                text = localizedString(
                    translations.titleText
                ),
                modifier = Modifier.fillMaxWidth(),
                color = AppTheme.colors.textPrimary,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.title
            )

            Text(
                text = localizedString(
                    translations.messageText
                ),
                modifier = Modifier.fillMaxWidth(),
                color = AppTheme.colors.textSecondary,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.body
            )

            // Falls back to a default message resource when no error text is available
            val errorMessage = textInput() ?: R.string.bank_account_number_invalid
            // The error under the field is built from the current ValidationResult together with
            // the message chosen above.
            val error = validationError(validation, errorMessage)

            TextFieldWrapper(
                label = localizedString(R.string.bank_account_number),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                onFocusChange = remember { {} },
                state = state,
                onValueChange = remember(onValueChange) {
                    {
                        // This wrapper is remembered per onValueChange, which is itself remembered
                        // upstream, so the text field receives a stable callback.
                        onValueChange(
                            it
                        )
                    }
                },
                error = error,

                )

            // This spacer adds 24dp after the field on top of the 32dp arrangement gap, leaving
            // 56dp below the field.
            Spacer(Modifier.height(24.dp))

        }

        // The button stays disabled until ibanValid emits true, because its observed starting
        // value is false.
        PrimaryButton(
            text = localizedString(
                translations.buttonLabel
            ),
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 12.dp),
            enabled = isContinueButtonEnable,
            onClick = onTextChange,

        )


    }


}
