package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.pelvevan.app.R

/*
 * The registration's personal-info form parts (PersonalInfoScreensKt): the sheet its consent and
 * contract rows open, the step header, the contract choice and the fields' checks.
 */

/** Where a sheet stands: out of sight, or open. */
enum class SheetAnchor { Hidden, Default }

/** A sheet's place; [animateTo] moves it. */
class AppSheetState {
    var currentValue by mutableStateOf(SheetAnchor.Hidden)

    suspend fun animateTo(anchor: SheetAnchor) {
        currentValue = anchor
    }
}

@Composable
fun rememberAppSheetState(): AppSheetState = remember { AppSheetState() }

/** The host a screen's sheets open in. */
class SheetHostState

@Composable
fun rememberSheetHostState(): SheetHostState = remember { SheetHostState() }

/** What a sheet's content may do: close its sheet. */
class SheetScope(private val state: AppSheetState) {
    fun hide() {
        state.currentValue = SheetAnchor.Hidden
    }
}

/**
 * Draws [content] and, while [sheetState] is open, [sheetContent] in a bottom sheet (when it has
 * one); closing it calls [onDismiss].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppBottomSheet(
    hostState: SheetHostState,
    onDismiss: () -> Unit,
    sheetState: AppSheetState,
    sheetContent: (@Composable SheetScope.() -> Unit)?,
    dismissible: Boolean,
    expanded: Boolean,
    content: @Composable () -> Unit,
) {
    content()
    if (sheetContent != null && sheetState.currentValue != SheetAnchor.Hidden) {
        ModalBottomSheet(onDismissRequest = {
            sheetState.currentValue = SheetAnchor.Hidden
            onDismiss()
        }) {
            SheetScope(sheetState).sheetContent()
        }
    }
}

/** A sheet's top bar: [title] and the cross that closes the sheet. */
@Composable
fun SheetTopBar(sheetScope: SheetScope, modifier: Modifier, title: @Composable () -> Unit) {
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) { title() }
        Image(
            painter = painterResource(R.drawable.ic_close),
            contentDescription = null,
            modifier = Modifier.size(24.dp).debounceClickable(600L) { sheetScope.hide() }
        )
    }
}

/** A registration step's header: the way back and the step out of [totalSteps]. */
@Composable
fun RegistrationHeader(currentStep: Int, totalSteps: Int, onNavigation: () -> Unit) {
    Row(
        Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Image(
            painter = painterResource(R.drawable.ic_arrow_back),
            contentDescription = stringResource(R.string.multireg_back),
            modifier = Modifier.size(24.dp).debounceClickable(600L, onNavigation)
        )
        Text(
            text = stringResource(R.string.multireg_step, currentStep, totalSteps),
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typography.body
        )
    }
}

/** The contract periods to choose from, [selected] marked, with its info button and [error]. */
@Composable
fun ContractOptions(
    selected: TermsData?,
    options: List<TermsData>,
    error: String?,
    onSelect: (TermsData) -> Unit,
    onInfoClick: () -> Unit,
) {
    Column {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = stringResource(R.string.open_ended_contract),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.body,
                modifier = Modifier.weight(1f)
            )
            Image(
                painter = painterResource(R.drawable.ic_tooltip_info),
                contentDescription = null,
                modifier = Modifier.size(24.dp).debounceClickable(600L, onInfoClick)
            )
        }
        for (option in options) {
            Row(
                Modifier.fillMaxWidth().selectable(option == selected) { onSelect(option) },
                verticalAlignment = Alignment.CenterVertically
            ) {
                RadioButton(selected = option == selected, onClick = null)
                Text(
                    text = stringResource(
                        when (option) {
                            TermsData.Year1 -> R.string.contract_period_1
                            TermsData.Year2 -> R.string.contract_period_2
                            TermsData.Year10 -> R.string.contract_period_10
                        }
                    ),
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.body
                )
            }
        }
        error?.let { Text(text = it, color = AppTheme.colors.error, style = AppTheme.typography.body) }
    }
}

/** The date field's placeholder: the form a date is written in. */
@Composable
fun datePlaceholder(): String = stringResource(R.string.multireg_date_placeholder)

/** A field's error line: [message], or the plain one, when [result] refused the value; else none. */
@Composable
fun errorMessage(result: ValidationResult, message: String?): String? =
    if (result is ValidationResult.Invalid || result is ValidationResult.Failure) {
        message ?: stringResource(R.string.multireg_field_invalid)
    } else {
        null
    }

/** The personal-info form may be sent: every field checked and valid, and the terms agreed to. */
fun isFormValid(state: PersonalInfoUiState): Boolean =
    listOf(state.firstNameError, state.lastNameError, state.ssnError, state.dobError, state.contractError)
        .all { it == ValidationResult.Valid } && state.isTerms2Checked
