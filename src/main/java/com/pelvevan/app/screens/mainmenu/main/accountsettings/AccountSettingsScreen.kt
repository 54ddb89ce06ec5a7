package com.pelvevan.app.screens.mainmenu.main.accountsettings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import unnamed.AccountMenuItem
import unnamed.AccountSettingsItem
import unnamed.AccountSettingsMenu
import unnamed.AccountSettingsUiState
import unnamed.AppButton
import unnamed.AppTheme
import unnamed.ButtonVariant
import unnamed.MenuItemTrailing
import unnamed.localizedString
import unnamed.localizedStringByKey

@Composable
fun AccountSettingsRoute(
    viewModel: AccountSettingsViewModel
) {
    val uiStateValue by viewModel.uiState.collectAsState()
    val itemsValue by viewModel.itemsState.collectAsState()

    val items = itemsValue
    val state = uiStateValue

    // Nothing is drawn until both the menu and the UI state have been emitted, so a null from
    // either flow leaves the screen empty.
    if (items != null && state != null) {
            AccountSettingsContent(
                items = items,
                state = state,
                onAction = viewModel::onAction
            )
    }
}

@Composable
fun AccountSettingsContent(
    items: AccountSettingsMenu,
    state: AccountSettingsUiState,
    onAction: (AccountSettingsAction) -> Unit
) {
    Column(
        modifier = Modifier
            .testTag("AccountSettingsScreen")
            .fillMaxSize()
            .padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = localizedString(2132082736),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.headline
        )
        // Rows appear in the order of menuItems; each click sends the item itself back, not an
        // index.
        items.menuItems.forEach { item ->
            renderMenuItem(
                item = item,
                onClick = { onAction(AccountSettingsAction.MenuItemClicked(item)) },
                state = state
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
        AppButton(
            modifier = Modifier
                .testTag("AccountSettingsScreen_LogoutButton")
                .fillMaxWidth(),
            text = localizedStringByKey("logout"),
            variant = ButtonVariant.Outlined,
            onClick = { onAction(AccountSettingsAction.Logout) },
            color = AppTheme.colors.primary,
            contentColor = AppTheme.colors.textOnPrimary,
            shape = AppTheme.shapes.medium
        )
    }
}

/* ----------------------------- Rendering ----------------------------- */

@Composable
fun renderMenuItem(
    item: AccountSettingsItem,
    onClick: () -> Unit,
    state: AccountSettingsUiState
) {
    val ninthToggle = state.ninthToggle
    // Only Navigation, Toggle and Select rows get a trailing widget; Header and Divider fall
    // through to null and are drawn below as plain pieces.
    val trailing = when (item) {
        is AccountSettingsItem.Navigation -> MenuItemTrailing.ARROW
        is AccountSettingsItem.Toggle -> MenuItemTrailing.TOGGLE
        is AccountSettingsItem.Select -> MenuItemTrailing.SELECT
        else -> null
    }
    // Test tag of the row: the item type's name, or a fixed tag for dividers
    val tag = when (item) {
        is AccountSettingsItem.Header -> item.type.name
        is AccountSettingsItem.Toggle -> item.type.name
        is AccountSettingsItem.Navigation -> item.type.name
        is AccountSettingsItem.Select -> throw NullPointerException()
        AccountSettingsItem.Divider -> "DIVIDER"
    }
    if (trailing != null) {
        // Toggle state as (checked, enabled)
        val (checked, enabled) = if (item is AccountSettingsItem.Toggle) {
            // Toggle rows are matched to state by the enum ordinal, so reordering the type enum
            // silently rewires which switch shows which flag. Ordinal 1 and anything above 8
            // render as unchecked and disabled.
            when (item.type.ordinal) {
                0 -> state.isFirstToggleChecked to state.isFirstToggleEnabled
                // Ordinals 2 to 7 are always enabled; only the first and the ninth toggles can be
                // greyed out by state.
                2 -> state.isThirdToggleChecked to true
                3 -> state.isFourthToggleChecked to true
                4 -> state.isFifthToggleChecked to true
                5 -> state.isSixthToggleChecked to true
                6 -> state.isSeventhToggleChecked to true
                7 -> state.isEighthToggleChecked to true
                // The ninth toggle stores an "off" flag, so checked is its negation.
                8 -> !ninthToggle.isOff to ninthToggle.isEnabled
                else -> false to false
            }
        } else {
            false to false
        }
        // Select rows pass a null value, every other row an empty string.
        val value = if (item is AccountSettingsItem.Select) null else ""
        val modifier = Modifier
            .testTag(tag)
            .background(AppTheme.colors.surface, AppTheme.shapes.medium)
        val title = item.title()
        // A subtitle is shown only for Navigation rows that ask for one and whose ordinal is 2 to
        // 5; any other case uses -1 to mean no subtitle.
        val subtitleRes = if (item is AccountSettingsItem.Navigation && item.showSubtitle) {
            when (item.type.ordinal) {
                2 -> 2132082949
                3 -> 2132082932
                4 -> 2132082963
                5 -> 2132083020
                else -> -1
            }
        } else {
            -1
        }
        // The -1 sentinel becomes an empty string instead of a resource lookup.
        val subtitle = if (subtitleRes == -1) "" else localizedString(subtitleRes)
        // Toggles sit flush with the end edge
        val endPadding = if (trailing == MenuItemTrailing.TOGGLE) 0.dp else 12.dp
        AccountMenuItem(
            title = title,
            modifier = modifier,
            subtitle = subtitle,
            onClick = onClick,
            trailing = trailing,
            startPadding = 0.dp,
            endPadding = endPadding,
            toggleState = checked to enabled,
            value = value
        )
    } else if (item == AccountSettingsItem.Divider) {
        // Dividers and headers never take a click, since they are drawn without the onClick
        // handler.
        MenuDivider()
    } else if (item is AccountSettingsItem.Header) {
        SectionHeader(item.title())
    }
}

/* ----------------------------- UI Pieces ----------------------------- */
@Composable
fun MenuDivider() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(1.dp)
            .background(AppTheme.colors.divider)
    )
}

@Composable
fun SectionHeader(text: String) {
    Text(
        text = text,
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 16.dp),
        color = AppTheme.colors.textSecondary,
        style = AppTheme.typography.sectionTitle
    )
}

@Composable
fun AccountSettingsItem.title(): String {
    // Titles are resolved by enum ordinal, like the toggle state, so the enum order must stay in
    // step with these tables. Navigation ordinals 0, 13 and 14 have no title and get -1.
    val titleRes = when (this) {
        is AccountSettingsItem.Header -> when (type.ordinal) {
            0 -> 2132084418
            1 -> 2132083818
            2 -> 2132082735
            3 -> 2132083016
            4 -> 2132083759
            else -> -1
        }
        is AccountSettingsItem.Select -> throw NullPointerException()
        is AccountSettingsItem.Navigation -> when (type.ordinal) {
            1 -> 2132082935
            2 -> 2132082946
            3 -> 2132082931
            4 -> 2132082977
            5 -> 2132083022
            6 -> 2132084120
            7 -> 2132082948
            8 -> 2132082947
            9 -> 2132084115
            10 -> 2132083946
            11 -> 2132083611
            12 -> 2132083815
            // Navigation ordinal 15 shares its title resource with Header ordinal 1.
            15 -> 2132083818
            else -> -1
        }
        is AccountSettingsItem.Toggle -> when (type.ordinal) {
            0 -> 2132082837
            1 -> 2132084327
            2 -> 2132083752
            3 -> 2132082833
            4 -> 2132084522
            5 -> 2132083102
            6 -> 2132083173
            7 -> 2132084247
            8 -> 2132084017
            else -> -1
        }
        AccountSettingsItem.Divider -> -1
    }
    // Any -1, including every Divider, yields an empty title rather than a lookup.
    return if (titleRes == -1) "" else localizedString(titleRes)
}
