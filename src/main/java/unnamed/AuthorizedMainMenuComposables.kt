/*
 * Draws the signed-in menu as one scrolling column fed by two LiveData of MainViewModel, observed
 * as Compose state so it redraws when the balance or the menu content changes. Most rows only post
 * a NavigationEvent to viewModel.events and leave navigating to whoever observes it; deposit and
 * withdraw start a request through launchRequest instead. @file:JvmName gives Java callers the
 * class name AuthorizedMainMenuComposables.
 */
@file:JvmName("AuthorizedMainMenuComposables")

package unnamed

import androidx.compose.foundation.clickable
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.pelvevan.app.R
import com.pelvevan.app.screens.mainmenu.main.MainViewModel
import com.pelvevan.app.screens.mainmenu.main.MainViewModel.NavigationEvent
import com.pelvevan.app.screens.mainmenu.main.loadBalance
import com.pelvevan.app.screens.mainmenu.main.refreshTerms

/**
 * The signed-in main menu: the player's balance and bonus (each opens its page) and session time,
 * the money and account entries, a row for each other page MainMenuMainFragment opens, the menu's
 * rows, sign-out and the version.
 */
@Composable
fun AuthorizedMainMenu(viewModel: MainViewModel) {
    // Null until the LiveData has a value; the as? cast below then skips the whole balance block,
    // as it does for any state other than Data.
    val balance by viewModel.balanceState.observeAsState()
    val content by viewModel.menuContent.observeAsState()
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(horizontal = 24.dp)) {
        (balance as? MainViewModel.BalanceState.Data)?.let {
            // Amount and currency joined by a space: 12.50 and EUR give "12.50 EUR".
            Text("${it.balance.toPlainString()} ${it.currency}", Modifier.testTag("balance").clickable { viewModel.events.value = NavigationEvent.AccountBalance },
                color = AppTheme.colors.textPrimary, style = AppTheme.typography.headline)
            Text("${it.bonus.toPlainString()} ${it.currency}", Modifier.testTag("bonus").clickable { viewModel.events.value = NavigationEvent.MyBonus },
                color = AppTheme.colors.textSecondary, style = AppTheme.typography.body)
            // Milliseconds are divided by 1000 before formatting, so 90000 ms is passed as 90.
            Text(viewModel.formatDuration(it.sessionTimeMillis / 1000), color = AppTheme.colors.textSecondary, style = AppTheme.typography.caption)
        }
        // Deposit and withdraw as the player's status allows (or why not: blocked, verification).
        MenuRow(iconRes = null, title = stringResource(R.string.deposit), onClick = { viewModel.launchRequest { viewModel.loadBalance() } })
        // Unlike the other rows, these two post no event here; whatever follows comes from the
        // request they start.
        MenuRow(iconRes = null, title = stringResource(R.string.withdraw), onClick = { viewModel.launchRequest { viewModel.refreshTerms() } })
        MenuRow(Modifier.testTag("ACCOUNT_SETTINGS"), iconRes = null, title = stringResource(R.string.my_account), onClick = { viewModel.events.value = NavigationEvent.AccountSettings })
        // Rows appear in this list's order; each test tag is the event's toString, so changing how
        // an event prints changes the tag tests look for.
        listOf(
            NavigationEvent.TransactionHistory to R.string.main_menu_transaction_history,
            NavigationEvent.TransactionSummary to R.string.main_menu_transaction_summary,
            NavigationEvent.W2gForm to R.string.main_menu_w2g_forms,
            NavigationEvent.MyBettingHistory to R.string.betting_history,
            NavigationEvent.PersonalDetails to R.string.personal_info_title,
            NavigationEvent.PersonalData to R.string.main_menu_personal_data,
            NavigationEvent.PlayLimits to R.string.play_limits,
            NavigationEvent.AccountVerification to R.string.main_menu_account_verification,
            NavigationEvent.UploadDocuments to R.string.main_menu_upload_documents,
            NavigationEvent.HelpDocumentsUpload to R.string.main_menu_help_upload,
        ).forEach { (event, title) ->
            MenuRow(Modifier.testTag(event.toString()), iconRes = null, title = stringResource(title), onClick = { viewModel.events.value = event })
        }
        // The == true check also hides the row while content or its screenState is still null.
        if (content?.screenState?.showLanguageSelection == true) {
            MenuRow(Modifier.testTag("ChangeLanguage"), iconRes = null, title = stringResource(R.string.change_language), onClick = { viewModel.events.value = NavigationEvent.ChangeLanguage })
        }
        // Extra rows from the menu content, tagged by item name; their clicks go to
        // onMenuItemClick rather than straight to events.
        content?.screenState?.items?.forEach { item ->
            MenuRow(Modifier.testTag(item.name), iconRes = item.iconRes(), title = item.title(), onClick = { viewModel.onMenuItemClick(item) })
        }
        // Only posts the Logout event; the menu itself ends no session.
        MenuRow(iconRes = null, title = stringResource(R.string.logout), onClick = { viewModel.events.value = NavigationEvent.Logout })
        VersionLabel()
    }
}

/** The app's version under the signed-in main menu: the label and the installed version name. */
@Composable
internal fun VersionLabel() {
    val context = LocalContext.current
    // Flags 0 asks only for the basic package info; a null versionName becomes an empty string,
    // leaving the label followed by a lone space.
    val versionName = context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()
    Text(text = stringResource(R.string.app_version_number) + " " + versionName)
}
