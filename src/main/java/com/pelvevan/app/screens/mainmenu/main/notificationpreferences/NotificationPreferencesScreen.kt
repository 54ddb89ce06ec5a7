/*
 * Renders the notification preferences screen from view model state and sends toggle clicks back
 * as actions. NotificationPreferencesRoute collects the state and passes it with onAction to
 * NotificationPreferencesContent. That function draws a heading, a scrollable description and one
 * card per group, each listing its categories as toggle rows. The screen keeps no state of its
 * own, so a switch only changes when the view model emits new state.
 */
package com.pelvevan.app.screens.mainmenu.main.notificationpreferences

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import unnamed.AppTheme
import unnamed.ToggleSwitch
import unnamed.localizedString

@Composable
internal fun NotificationPreferencesRoute(viewModel: NotificationPreferencesViewModel) {
    // Recomposes whenever the view model emits a new state, and the by delegate unwraps the
    // Compose State value.
    val state by viewModel.state.collectAsState()
    NotificationPreferencesContent(
        state = state,
        onAction = viewModel::onAction,
    )
}

@Composable
internal fun NotificationPreferencesContent(
    state: NotificationPreferencesViewModel.NotificationPreferencesState,
    onAction: (NotificationPreferencesViewModel.NotificationPreferencesAction) -> Unit,
) {
    // The outer column holds the fixed heading. Only the inner column scrolls, so the title stays
    // in place.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(
                color = AppTheme.colors.background,
            )
            .padding(
                horizontal = 24.dp
            )
            .padding(
                top = 48.dp
            )
    ) {
        Text(
            text = localizedString("notification_settings"),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.headline,
        )
        Column(
            modifier = Modifier
                .background(
                    color = AppTheme.colors.background,
                )
                .verticalScroll(rememberScrollState())
        ) {
            Box(modifier = Modifier.height(24.dp))
            Text(
                text = localizedString("notification_settings_app_description"),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.body,
            )
            Box(modifier = Modifier.height(16.dp))
            // Each entry destructures into a group key and its categories. The key builds resource
            // names, so a group "x" looks up "x_title" and "x_description".
            state.notifications.forEach { (group, categories) ->
                Column(
                    modifier = Modifier
                        .padding(bottom = 16.dp)
                        .background(
                            color = AppTheme.colors.surface,
                            shape = AppTheme.shapes.medium
                        )
                        .padding(16.dp)
                ) {
                    Text(
                        text = localizedString("${group}_title"),
                        color = AppTheme.colors.textPrimary,
                        style = AppTheme.typography.title,
                    )
                    Text(
                        text = localizedString("${group}_description"),
                        color = AppTheme.colors.textPrimary,
                        style = AppTheme.typography.body,
                    )
                    // Each lambda captures its own it, so every Click action carries that row's
                    // category.
                    categories.forEach {
                        NotificationToggleRow(
                            label = it.label,
                            checked = it.isEnabled,
                            onClick = { (onAction)(NotificationPreferencesViewModel.NotificationPreferencesAction.Click(it)) }
                        )
                    }
                }
            }
        }
    }
}

/**
 * label is a string key resolved through localizedString, not display text. onToggle ignores the
 * new value and only calls onClick, which leaves the view model to decide it.
 */
@Composable
internal fun NotificationToggleRow(
    modifier: Modifier = Modifier,
    label: String,
    onClick: () -> Unit,
    checked: Boolean,
) {
    Row(
        modifier = modifier.padding(vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the label the row's leftover width, which keeps the switch at the end.
        Text(
            text = localizedString(label),
            modifier = Modifier.weight(1f),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.title,
        )
        ToggleSwitch(checked = checked, color = AppTheme.colors.textSecondary, onToggle = { onClick() })
    }
}
