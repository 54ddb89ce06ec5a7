/*
 * Renders the account settings page with Jetpack Compose. The route observes the view model's UI
 * state and item list as LiveData and draws the content only once both hold a value. The content
 * shows a title, one row per settings item and a logout button. It turns each row tap and the
 * logout press into an AccountSettingsAction for the view model's onItemClicked. Each row's
 * trailing control, test tag, (checked, enabled) toggle pair, title and subtitle come from the
 * item's subtype and the shared SettingsUiState. A -1 stands for no string resource and becomes an
 * empty string.
 */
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
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.pelvevan.app.R
import unnamed.AccountMenuItem
import unnamed.SettingsItem as AccountSettingsItem
import unnamed.AppButton
import unnamed.AppTheme
import unnamed.ButtonStyle
import unnamed.MenuItemTrailing
import unnamed.SettingsItemType
import unnamed.SettingsItems
import unnamed.SettingsSection
import unnamed.SettingsToggleType
import unnamed.SettingsUiState
import unnamed.localizedString

@Composable
fun AccountSettingsRoute(
    viewModel: AccountSettingsViewModel
) {
    // observeAsState starts as null and only gets a value once each LiveData emits.
    val uiStateValue by viewModel.state.observeAsState()
    val itemsValue by viewModel.settingsItems.observeAsState()

    // The values are copied into locals because delegated properties cannot be smart-cast after
    // the null check below.
    val items = itemsValue
    val state = uiStateValue

    // Until both sources have emitted, the route composes nothing, so the screen stays blank
    // instead of showing partial content.
    if (items != null && state != null) {
            AccountSettingsContent(
                items = items,
                state = state,
                onAction = viewModel::onItemClicked
            )
    }
}

@Composable
fun AccountSettingsContent(
    items: SettingsItems,
    state: SettingsUiState,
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
            text = localizedString(R.string.account_page_title),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.headline
        )
        // Each row gets its own lambda that captures its item, so the view model learns which row
        // was tapped.
        items.items.forEach { item ->
            renderMenuItem(
                item = item,
                onClick = { onAction(AccountSettingsAction.MenuItemClicked(item)) },
                state = state
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
        // Logout does not go through MenuItemClicked; it sends its own action.
        AppButton(
            modifier = Modifier
                .testTag("AccountSettingsScreen_LogoutButton")
                .fillMaxWidth(),
            text = localizedString("logout"),
            style = ButtonStyle.Outlined,
            onClick = { onAction(AccountSettingsAction.Logout) },
            containerColor = AppTheme.colors.primary,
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
    state: SettingsUiState
) {
    // Only arrow, toggle and select items get a trailing control. Headers and dividers yield null
    // and fall through to the branches at the end. The tag when has no else, so a new item subtype
    // must be handled there to compile.
    val trailing = when (item) {
        is AccountSettingsItem.Arrow -> MenuItemTrailing.ARROW
        is AccountSettingsItem.Toggle -> MenuItemTrailing.TOGGLE
        is AccountSettingsItem.Select -> MenuItemTrailing.SELECT
        else -> null
    }
    // Test tag of the row: the item type's name, or a fixed tag for select rows and dividers
    val tag = when (item) {
        is AccountSettingsItem.Header -> item.type.name
        is AccountSettingsItem.Toggle -> item.type.name
        is AccountSettingsItem.Arrow -> item.type.name
        is AccountSettingsItem.Select -> "SELECT"
        is AccountSettingsItem.Divider -> "DIVIDER"
    }
    // A non-null trailing means the item is an Arrow, Toggle or Select row.
    if (trailing != null) {
        // Toggle state as (checked, enabled)
        val (checked, enabled) = if (item is AccountSettingsItem.Toggle) {
            // Each toggle shows its flag of the state. Face ID renders as unchecked and disabled.
            when (item.type) {
                // This when has no else, so every new SettingsToggleType needs a case here. The
                // biometric login toggle and the BIOMETRICS toggle both read biometric.allowed,
                // but only this one is greyed out when biometrics are not available.
                SettingsToggleType.BIOMETRICS_LOGIN -> state.biometric.allowed to state.biometric.available
                // The others are always enabled; only the biometric login and push toggles can be
                // greyed out by state.
                SettingsToggleType.PIN -> state.quickLoginEnabled to true
                SettingsToggleType.BIOMETRICS -> state.biometric.allowed to true
                SettingsToggleType.MARKETING -> state.marketingEnabled to true
                // The notifications toggle's checked value is the same flag that enables the push
                // toggle. With notificationSettingsAvailable false, notifications shows off and
                // push is greyed out.
                SettingsToggleType.NOTIFICATIONS -> state.notificationSettingsAvailable to true
                SettingsToggleType.EMAIL -> state.emailEnabled to true
                SettingsToggleType.SMS -> state.smsEnabled to true
                SettingsToggleType.PUSH -> state.pushNotificationsEnabled to state.notificationSettingsAvailable
                SettingsToggleType.FACE_ID -> false to false
            }
        } else {
            // Arrow and select rows still pass a pair, fixed at (false, false).
            false to false
        }
        // Select rows pass a null value, and all other trailing rows pass an empty string.
        val value = if (item is AccountSettingsItem.Select) null else ""
        val modifier = Modifier
            .testTag(tag)
            .background(AppTheme.colors.surface, AppTheme.shapes.medium)
        val title = item.title()
        // A subtitle is shown only for arrow rows that ask for one and have one; any other case
        // uses -1 to mean no subtitle.
        val subtitleRes = if (item is AccountSettingsItem.Arrow && item.showSubtitle) {
            // Only these two arrow types have subtitle resources. For example, a CHANGE_ADDRESS
            // arrow with showSubtitle true still gets -1.
            when (item.type) {
                SettingsItemType.CHANGE_PASSWORD -> R.string.account_settings_change_password_subtitle
                SettingsItemType.DELETE_ACCOUNT -> R.string.account_settings_delete_account_subtitle
                else -> -1
            }
        } else {
            -1
        }
        // The -1 sentinel is turned into an empty string here, so it is never passed to
        // localizedString.
        val subtitle = if (subtitleRes == -1) "" else localizedString(subtitleRes)
        // Toggles sit flush with the end edge
        val endPadding = if (trailing == MenuItemTrailing.TOGGLE) 0.dp else 12.dp
        // For example, a PUSH toggle with pushNotificationsEnabled true and
        // notificationSettingsAvailable false gets toggleState (true, false) and endPadding 0.dp.
        // An arrow row gets (false, false) and 12.dp.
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
    } else if (item is AccountSettingsItem.Divider) {
        MenuDivider()
    } else if (item is AccountSettingsItem.Header) {
        // Headers get their text from title(), so section names come from the same resource table
        // as the rows.
        SectionHeader(item.title())
    }
}

/* ----------------------------- UI Pieces ----------------------------- */
@Composable
fun MenuDivider() {
    // A 1.dp full-width strip in the theme's divider color.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(1.dp)
            .background(AppTheme.colors.divider)
    )
}

@Composable
fun SectionHeader(text: String) {
    // The 16.dp top padding adds to the column's 12.dp spacing, so a heading sits 28.dp below the
    // row above it.
    Text(
        text = text,
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 16.dp),
        color = AppTheme.colors.textSecondary,
        style = AppTheme.typography.sectionTitle
    )
}

/**
 * Maps an item to its localized title, or to an empty string when no resource applies.
 */
@Composable
fun AccountSettingsItem.title(): String {
    // Headers and arrows are titled by their type; toggles by ordinal, so the toggle enum's order
    // must stay in step with that table. Types without a title, including select rows, get -1.
    val titleRes = when (this) {
        is AccountSettingsItem.Header -> when (type) {
            // The header when has no else, so adding a SettingsSection value needs a title here
            // for this to compile.
            SettingsSection.VERIFICATION -> R.string.verify_settings
            SettingsSection.SECURITY -> R.string.account_settings_security
        }
        is AccountSettingsItem.Select -> -1
        is AccountSettingsItem.Arrow -> when (type) {
            // Arrow types not listed below fall to else and get a blank title.
            SettingsItemType.CHANGE_PASSWORD -> R.string.account_settings_change_password
            SettingsItemType.DELETE_ACCOUNT -> R.string.account_settings_delete_account
            SettingsItemType.REQUIRED_DOCUMENTS -> R.string.account_settings_upload_profile_images
            SettingsItemType.CHANGE_ADDRESS -> R.string.change_address_title
            SettingsItemType.CHANGE_PHONE -> R.string.change_phone_number_title
            SettingsItemType.REMOTE_GAMBLING_CONTRACT -> R.string.contract_period_settings
            SettingsItemType.PLAY_LIMITS -> R.string.play_limits
            SettingsItemType.CHANGE_MARKETING -> R.string.gdpr_marketing_consents
            SettingsItemType.PERSONAL_DETAILS_KYC -> R.string.kyc_verification_form_title
            // The personal details arrow shares its title resource with the personal info header.
            SettingsItemType.PERSONAL_DETAILS -> R.string.account_settings_personal_info_title
            else -> -1
        }
        is AccountSettingsItem.Toggle -> when (type.ordinal) {
            // For example, ordinal 1 gives the Face ID title, which matches FACE_ID above only
            // while it stays the second enum constant. A reorder would mislabel rows with no
            // compile error, because the rendering code matches toggles by name.
            0 -> R.string.account_settings_biometrics_login_title
            1 -> R.string.account_settings_face_id
            2 -> R.string.account_settings_pin
            3 -> R.string.account_settings_biometrics
            4 -> R.string.account_settings_marketing
            5 -> R.string.account_settings_notifications
            6 -> R.string.email
            7 -> R.string.gdpr_sms
            8 -> R.string.account_settings_push_title
            else -> -1
        }
        is AccountSettingsItem.Divider -> -1
    }
    // Select rows and dividers, which have -1, come back as an empty string without a resource
    // lookup.
    return if (titleRes == -1) "" else localizedString(titleRes)
}
