/*
 * Draws the responsible-gaming menu from the view model's menuItems, one row per item, and maps
 * each item kind to its string resource. JvmName gives Java callers the class name
 * ResponsibleGamingMenu.
 */
@file:JvmName("ResponsibleGamingMenu")

package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.pelvevan.app.R
import com.pelvevan.app.screens.mainmenu.main.responsiblegaming.ResponsibleGamingViewModel

/**
 * The responsible-gaming menu: its title and one row for each entry the view model lists; a row's
 * tap goes to the view model's navigation as StateDispatchLambda routes it.
 */
@Composable
fun ResponsibleGamingContent(viewModel: ResponsibleGamingViewModel) {
    // Starts from an empty list, so before the first value only the title shows; each later value
    // recomposes the rows.
    val items by viewModel.menuItems.observeAsState(emptyList())
    // verticalScroll comes before padding, so the horizontal padding lies inside the scrolled
    // content.
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(horizontal = 24.dp)) {
        Text(stringResource(R.string.responsible_gaming), color = AppTheme.colors.textPrimary, style = AppTheme.typography.headline)
        // Each row is tagged with the item's enum name, such as SET_LIMITS, so UI tests can find
        // it.
        items.forEach { item ->
            MenuRow(Modifier.testTag(item.name), iconRes = R.drawable.ic_chevron_right, title = item.title(),
                onClick = { StateDispatchLambda(viewModel, 1).invoke(item) })
        }
    }
}

/**
 * Composable because stringResource reads the current configuration's resources.
 */
@Composable
private fun ListItem2.title(): String = stringResource(
    when (this) {
        // The when is an expression and so must cover every ListItem2; a new entry fails to
        // compile until it gets a string here.
        ListItem2.RESPONSIBLE_GAMING -> R.string.responsible_gaming
        ListItem2.SET_LIMITS -> R.string.set_limits
        ListItem2.LIMITS_HISTORY -> R.string.limits_history
        ListItem2.SELF_EXCLUSION -> R.string.self_exclusion
        ListItem2.TAKE_BREAK -> R.string.tr_reserve_take_break
        ListItem2.ACCOUNT_CLOSURE -> R.string.account_settings_delete_account
        ListItem2.BETTING_REGULATION -> R.string.betting_regulations_link
        ListItem2.BETTING_RULES -> R.string.betting_rules_link
        ListItem2.SECURITY_PRIVACY -> R.string.security_link
        ListItem2.TERMS_AND_CONDITIONS -> R.string.terms_n_conditions_link
        ListItem2.PRIVACY_POLICY -> R.string.privacy_policy
        ListItem2.KYC_AND_AML_POLICY -> R.string.kyc_and_aml_policy
    }
)
