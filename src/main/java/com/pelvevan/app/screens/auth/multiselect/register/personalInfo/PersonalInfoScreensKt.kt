/*
 * Renders the personal-info step of registration as stateless Compose UI driven by a view model.
 * PersonalInfoScreen collects the view model's uiState and hands it to PersonalInfoForm, which
 * lays out the header, title, fields, option selector, agreement row and submit button in a
 * scrolling column. Each field reads its value and ValidationResult from that state and reports
 * edits only by sending a ViewAction through onAction, which is viewModel::onAction, so input
 * reaches the screen again as a new state. AgreementCheckbox and GenderSelector each keep their
 * own sheet state and coroutine scope, and an info icon animates that sheet to
 * SheetAnchor.Default.
 */
package com.pelvevan.app.screens.auth.multiselect.register.personalInfo

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.pelvevan.app.R
import java.time.ZonedDateTime
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import unnamed.AppBottomSheet
import unnamed.AppCheckbox
import unnamed.AppTextField
import unnamed.AppTheme
import unnamed.ContractOptions
import unnamed.DateInputField
import unnamed.PersonalInfoUiState
import unnamed.PrimaryButton
import unnamed.TermsData
import unnamed.RegistrationHeader
import unnamed.SheetAnchor
import unnamed.SheetScope
import unnamed.SheetTopBar
import unnamed.ValidationResult
import unnamed.datePlaceholder
import unnamed.debounceClickable
import unnamed.errorMessage
import unnamed.DateFormats
import unnamed.isFormValid
import unnamed.rememberAppSheetState
import unnamed.rememberSheetHostState

@Composable
fun AgreementRow(
    modifier: Modifier,
    checked: Boolean,
    onAction: (ViewAction) -> Unit
) {
    // The whole row is toggleable and the checkbox gets a null onCheckedChange, so a tap anywhere
    // in the row sends ChangeConsents with the flipped value as a single event.
    Row(
        modifier = modifier.toggleable(
            value = checked,
            enabled = true,
            role = null,
            onValueChange = { onAction(ViewAction.ChangeConsents(it)) }
        ),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        AppCheckbox(checked = checked, onCheckedChange = null)
        // linkText is passed as the format argument of the sentence and then searched for again in
        // the formatted text to find where the link starts. For example, with a sentence of length
        // 18 where linkText begins at index 12, characters 12 to 18 are styled and clickable.
        val linkText = stringResource(R.string.registration_contract_terms)
        val text = stringResource(R.string.agree_with_terms_of_service, linkText)
        val onLinkClick: () -> Unit = { onAction(ViewAction.OpenTerms) }
        val annotated = buildAnnotatedString {
            append(text)
            // The link runs from the first occurrence of the link text to the end of the sentence
            addLink(
                LinkAnnotation.Clickable(
                    tag = "agreement",
                    styles = TextLinkStyles(
                        style = SpanStyle(
                            color = AppTheme.colors.link,
                            textDecoration = TextDecoration.Underline
                        )
                    ),
                    linkInteractionListener = { onLinkClick() }
                ),
                text.indexOf(linkText),
                text.length
            )
        }
        // Taps on the linked span call onLinkClick, which sends OpenTerms; the link uses the theme
        // link colour with an underline, and the rest of the sentence uses textSecondary.
        Text(
            text = annotated,
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typography.body
        )
    }
}

@Composable
fun AgreementCheckbox(
    checked: Boolean,
    onAction: (ViewAction) -> Unit
) {
    // Sheet state, host and scope are remembered per AgreementCheckbox, so this sheet is separate
    // from the one in GenderSelector.
    val sheetState = rememberAppSheetState()
    val scope = rememberCoroutineScope()
    val sheetHost = rememberSheetHostState()
    AppBottomSheet(sheetHost, { }, sheetState, null, false, false) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) gives the agreement text all the row width left after the 24dp info icon.
            AgreementRow(Modifier.weight(1f), checked, onAction)
            // animateTo is launched in the remembered scope, so the click handler returns at once
            // and the animation is cancelled if this composable leaves composition.
            InfoIcon { scope.launch { sheetState.animateTo(SheetAnchor.Default) } }
        }
    }
}

@Composable
fun BirthDateField(
    date: ZonedDateTime?,
    yearLimit: Int,
    enabled: Boolean,
    result: ValidationResult,
    onAction: (ViewAction) -> Unit
) {
    val placeholder = datePlaceholder()
    // A null date leaves the field without a value so the placeholder can apply; otherwise the
    // date is shown through DateFormats.dateFormatter.
    val value = if (date != null) DateFormats.dateFormatter.format(date) else null
    val label = stringResource(R.string.dob)
    val error = errorMessage(result, null)
    // Only the selected date is forwarded as ChangeDateOfBirth; the second argument of
    // onValueChange is ignored.
    DateInputField(
        value = value,
        hint = null,
        label = label,
        error = error,
        onValueChange = { selected, _ -> onAction(ViewAction.ChangeDateOfBirth(selected)) },
        placeholder = placeholder,
        enabled = enabled,
        yearLimit = yearLimit
    )
}

@Composable
fun SubmitButton(
    enabled: Boolean,
    onAction: (ViewAction) -> Unit
) {
    PrimaryButton(
        modifier = Modifier.fillMaxWidth(),
        enabled = enabled,
        textRes = R.string.continue_text,
        onClick = { onAction(ViewAction.Register) }
    )
}

@Composable
fun GenderSelector(
    selected: TermsData?,
    options: List<TermsData>,
    result: ValidationResult,
    onAction: (ViewAction) -> Unit
) {
    val sheetState = rememberAppSheetState()
    val scope = rememberCoroutineScope()
    val sheetHost = rememberSheetHostState()
    // The option list and its error sit inside the sheet's content lambda; onInfoClick opens this
    // composable's own sheet state, not the agreement's.
    AppBottomSheet(sheetHost, { }, sheetState, null, false, false) {
        ContractOptions(
            selected = selected,
            options = options,
            error = errorMessage(result, null),
            onSelect = { onAction(ViewAction.SelectContractOption(it)) },
            onInfoClick = { scope.launch { sheetState.animateTo(SheetAnchor.Default) } }
        )
    }
}

@Composable
fun FirstNameField(
    value: String,
    result: ValidationResult,
    onAction: (ViewAction) -> Unit
) {
    val label = stringResource(R.string.firstname)
    // ImeAction.Next lets the keyboard action move on to the following field instead of
    // submitting.
    val keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Next)
    val error = errorMessage(result, null)
    AppTextField(
        label = label,
        value = value,
        onValueChange = { onAction(ViewAction.ChangeFirstname(it)) },
        error = error,
        keyboardOptions = keyboardOptions
    )
}

@Composable
fun InfoIcon(onClick: () -> Unit) {
    // Both info icons in this form use this image, and their click handler goes through
    // debounceClickable with 600L and the given onClick.
    Image(
        painter = painterResource(R.drawable.ic_tooltip_info),
        contentDescription = null,
        modifier = Modifier.size(24.dp).debounceClickable(600L, onClick)
    )
}

@Composable
fun LastNameField(
    value: String,
    result: ValidationResult,
    onAction: (ViewAction) -> Unit
) {
    val label = stringResource(R.string.lastname)
    val keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Next)
    val error = errorMessage(result, null)
    AppTextField(
        label = label,
        value = value,
        onValueChange = { onAction(ViewAction.ChangeLastname(it)) },
        error = error,
        keyboardOptions = keyboardOptions
    )
}

@Composable
fun PhoneNumberField(
    value: String,
    result: ValidationResult,
    onAction: (ViewAction) -> Unit
) {
    val label = stringResource(R.string.personal_code)
    // The NumberPassword keyboard type asks for a numeric keypad, and maxLength 11 is passed on to
    // AppTextField; edits are reported as ChangePersonalCode.
    val keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword, imeAction = ImeAction.Next)
    val error = errorMessage(result, null)
    AppTextField(
        label = label,
        value = value,
        onValueChange = { onAction(ViewAction.ChangePersonalCode(it)) },
        maxLength = 11,
        error = error,
        keyboardOptions = keyboardOptions
    )
}

@Composable
fun PersonalInfoScreen(viewModel: RegisterPersonalInfoViewModel) {
    // state is a delegated State, so each value the flow emits recomposes PersonalInfoForm with
    // the new PersonalInfoUiState.
    val state by viewModel.uiState.asStateFlow().collectAsState()
    PersonalInfoForm(
        state = state,
        onAction = viewModel::onAction
    )
}

@Composable
fun PersonalInfoForm(
    state: PersonalInfoUiState,
    onAction: (ViewAction) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.colors.background, RectangleShape)
    ) {
        // The header is a sibling above the scrolling column, so it stays fixed while the fields
        // scroll beneath it.
        PersonalInfoHeader(onAction = onAction)

        // Padding is applied after verticalScroll, so the 24dp bottom padding sits at the end of
        // the scrolled content rather than on the viewport.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 24.dp)
                .padding(bottom = 24.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            PersonalInfoTitle()

            // Together with the column's 12dp spacedBy, this spacer makes the gap between title
            // and first-name field 12 + 12 + 12 = 36dp.
            Spacer(modifier = Modifier.height(12.dp))

            FirstNameField(
                value = state.firstName,
                result = state.firstNameError,
                onAction = onAction
            )

            LastNameField(
                value = state.lastName,
                result = state.lastNameError,
                onAction = onAction
            )

            PhoneNumberField(
                value = state.ssn,
                result = state.ssnError,
                onAction = onAction
            )

            // Of the fields here, only the date field gets an enabled flag, and it is off while
            // state.loading is true.
            BirthDateField(
                date = state.dob,
                yearLimit = state.yearLimit,
                enabled = !state.loading,
                result = state.dobError,
                onAction = onAction
            )

            // The selector is fed terms2 as its selection, terms as its options and genderError as
            // its validation result.
            GenderSelector(
                selected = state.terms2,
                options = state.terms,
                result = state.genderError,
                onAction = onAction
            )

            Spacer(modifier = Modifier.height(12.dp))

            AgreementCheckbox(
                checked = state.isTerms2Checked,
                onAction = onAction
            )

            Spacer(modifier = Modifier.height(12.dp))

            Spacer(modifier = Modifier.weight(1f))

            // isFormValid is evaluated again on every recomposition, so the button's enabled state
            // follows each new state emission.
            SubmitButton(
                enabled = isFormValid(state),
                onAction = onAction
            )
        }
    }
}

@Composable
fun PersonalInfoTitle() {
    Text(
        text = stringResource(R.string.registration_title_big),
        color = AppTheme.colors.textPrimary,
        style = AppTheme.typography.title
    )
}

/**
 * Back navigation is not done here; it is reported as GoBack so the onAction handler decides what
 * happens.
 */
@Composable
fun PersonalInfoHeader(onAction: (ViewAction) -> Unit) {
    // Second of two registration steps
    RegistrationHeader(
        currentStep = 2,
        totalSteps = 2,
        onNavigation = { onAction(ViewAction.GoBack) }
    )
}

@Composable
fun SheetHeader(sheetScope: SheetScope, title: String) {
    // The 24dp horizontal padding matches the form's side padding, and the title is placed in the
    // top bar's content lambda.
    SheetTopBar(
        sheetScope,
        modifier = Modifier
            .padding(horizontal = 24.dp)
            .fillMaxWidth()
    ) {
        Text(text = title)
    }
}
