/*
 * Draws a StateViewModel's uiState as a padded column: a spinner while loading, an empty tagged
 * text on error, and for each ready field its key name above its value.
 */
package com.pelvevan.app.screens.mainmenu.main.personaldetails

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import unnamed.AppTheme
import unnamed.StateViewModel
import unnamed.UiState2

/** The player's personal details as the account holds them: each field's name and value. */
@Composable
fun PersonalDetailsInfoContent(viewModel: StateViewModel) {
    val state by viewModel.uiState.collectAsState()
    Column(Modifier.fillMaxSize().padding(24.dp)) {
        when (val current = state) {
            UiState2.Loading -> CircularProgressIndicator()
            // It shows nothing; its "error" tag lets tests find the error state.
            UiState2.ErrorOccurred -> Text("", Modifier.testTag("error"))
            is UiState2.FieldsReady -> current.inputFieldsInfo.forEach { field ->
                Text(field.fieldKey.name, color = AppTheme.colors.textSecondary, style = AppTheme.typography.caption)
                // A null value shows as an empty string. The tag is the field key's name, so each
                // value can be found by its key.
                Text(field.value?.toString().orEmpty(), Modifier.testTag(field.fieldKey.name), color = AppTheme.colors.textPrimary, style = AppTheme.typography.body)
            }
        }
    }
}
