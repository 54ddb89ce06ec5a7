/*
 * Draws one verification section's form from a state flow the caller owns. Every edit, submit tap
 * and back tap leaves through a callback, and fields change only when that flow emits. Field
 * errors stay hidden until the state turns showFieldErrors on, so an untouched form opens without
 * them.
 */
package com.pelvevan.app.screens.mainmenu.main.accountverification

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.StateFlow
import unnamed.FormItemMapper.UiState
import unnamed.NavAction
import unnamed.PersonalDetailsKycState
import unnamed.StringResources

/**
 * The account verification form of [AccountVerificationDynamicFormFragment]: the section's title,
 * a field for each input of the form with its error, and the submit button; a completed form
 * shows the section's completed text instead of the button.
 */
@Composable
internal fun DynamicFormContent(
    uiModel: StateFlow<PersonalDetailsKycState>,
    sectionType: AccountVerificationSectionType,
    onInput: (String, String) -> Unit,
    onSubmit: () -> Unit,
    onAction: (NavAction) -> Unit,
) {
    // Each emission recomposes the column; typed text reaches the field only after the state
    // holder echoes it back.
    val state by uiModel.collectAsState()
    val context = LocalContext.current
    fun text(key: String) = StringResources.getStringByKey(context, key)
    Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp)) {
        TextButton(onClick = { onAction(NavAction.BackAction) }) { Text(text("back")) }
        Text(text(sectionType.titleTranslationKey))
        // Items other than text and phone inputs get no editor: they show their value as plain
        // text, or nothing when it is empty.
        state.items.forEach { item ->
            when (item) {
                is UiState.TextInputFieldUiState, is UiState.PhoneInputUiState -> OutlinedTextField(
                    value = item.value,
                    onValueChange = { onInput(item.name, it) },
                    label = { Text(item.name) },
                    isError = state.showFieldErrors && item.errorMessage != null,
                    supportingText = item.errorMessage?.takeIf { state.showFieldErrors }?.let { { Text(text(it)) } },
                    modifier = Modifier.fillMaxWidth(),
                )
                else -> if (item.value.isNotEmpty()) Text(item.value)
            }
        }
        // A completed form drops the button; if the section has no completed text key, nothing
        // takes its place.
        if (state.isCompleted) {
            sectionType.completedDescriptionTranslationKey?.let { Text(text(it)) }
        } else {
            Button(onClick = onSubmit, modifier = Modifier.fillMaxWidth()) {
                // A section without its own submit key falls back to the shared
                // kyc_verification_form_submit label.
                Text(text(sectionType.submitTranslationKey ?: "kyc_verification_form_submit"))
            }
        }
    }
}
