/*
 * Renders the play limits screen from the view model's limits state and sends every user action
 * back through one onAction callback. PlayLimitsScreen collects the state and passes it to
 * AppLimitsPopupContent, which takes no view model. That function lays out a title row with a
 * history link, a subtitle and the scrolling list. While a refresh runs, it draws an overlay with
 * a progress indicator on top. AppLimitsList draws one section per non-empty group of limits and a
 * save button that sends SetAllPlayLimits.
 */
package com.pelvevan.app.screens.mainmenu.main.responsiblegaming.playLimits

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import unnamed.AppTheme
import unnamed.LimitType
import unnamed.LimitsState
import unnamed.ProgressIndicator
import unnamed.ResponsibleGamingLimit
import unnamed.debouncedClickable
import unnamed.localizedString

@Composable
fun PlayLimitsScreen(viewModel: PlayLimitsViewModel) {
    // collectAsState turns the state flow into Compose state, so each new emission recomposes the
    // screen with the latest LimitsState.
    val state by viewModel.limitsState.collectAsState()

    AppLimitsPopupContent(
        uiState = state,
        onAction = viewModel::onAction,
    )
}

@Composable
fun AppLimitsPopupContent(
    uiState: LimitsState,
    onAction: (PlayLimitsAction) -> Unit,
) {
    Box(
        modifier =
            Modifier
                .fillMaxSize()
                .testTag("LimitsScreen"),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            modifier =
                Modifier
                    .padding(top = 48.dp)
                    .padding(horizontal = 24.dp)
                    .fillMaxHeight(),
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = localizedString("limits_popup_apps_title"),
                    modifier = Modifier.weight(1f),
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.title,
                )

                // The history link is shown only while isLoading is false, and the 600 ms value is
                // passed to debouncedClickable for its tap window.
                if (!uiState.isLoading) {
                    Text(
                        text = localizedString("limits_history"),
                        modifier =
                            Modifier.debouncedClickable(600L) {
                                onAction(PlayLimitsAction.OpenHistory)
                            },
                        color = AppTheme.colors.textLink,
                        style = AppTheme.typography.link,
                    )
                }
            }

            Text(
                text = localizedString("limits_popup_apps_subtitle"),
                modifier = Modifier.padding(vertical = 12.dp),
                color = AppTheme.colors.textSecondary,
                style = AppTheme.typography.body,
            )

            AppLimitsList(
                onAction = onAction,
                uiState = uiState,
            )
        }

        if (uiState.isRefreshing) {
            // Covers the content and swallows its clicks while refreshing
            Box(
                modifier =
                    Modifier
                        .fillMaxSize()
                        .debouncedClickable(600L) {},
                contentAlignment = Alignment.Center,
            ) {
                ProgressIndicator()
            }
        }
    }
}

@Composable
fun AppLimitsList(
    uiState: LimitsState,
    onAction: (PlayLimitsAction) -> Unit,
) {
    Column(
        modifier =
            Modifier
                .testTag("LimitsScreen_ScrollableUI")
                .verticalScroll(rememberScrollState())
                .padding(vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // Empty groups are skipped so they add no section and no extra 12 dp gap. Every section
        // shares the state's currency.
        uiState.groups.forEach { group ->
            if (group.isNotEmpty()) {
                LimitsSection(
                    limits = group,
                    onAction = onAction,
                    currency = uiState.currency,
                    enabled = uiState.isLoading,
                )
            }
        }

        if (uiState.isLoading && !uiState.isRefreshing) {
            // all returns true for an empty collection, so no groups, or groups that are all
            // empty, also give true. For example, [[Unlimited, Unlimited], []] gives true, while
            // one limit of any other type gives false.
            val allUnlimited = uiState.groups.all { it.all { limit -> limit.limitType == LimitType.Unlimited } }

            // The button is drawn only when isLoading is true and isRefreshing is false, and a tap
            // sends SetAllPlayLimits.
            SaveButton(
                modifier = Modifier.padding(horizontal = 12.dp),
                onClick = {
                    onAction(PlayLimitsAction.SetAllPlayLimits)
                },
                enabled = allUnlimited,
            )
        }
    }
}
