/*
 * Renders one full-width row: an optional Back button, then a spacer with weight 1 that pushes
 * Close to the right edge, then Close. Back's presence follows the view model's isVisible
 * LiveData, read as Compose state, so the row recomposes when that value changes. Both buttons
 * only forward a NavAction, and the header itself never navigates.
 */
package com.pelvevan.app.screens.mainmenu

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import com.pelvevan.app.R
import unnamed.NavAction

/**
 * The main menu sheet's header: Back while a screen is pushed over the menu's first one, and Close;
 * each goes to [onAction] (the sheet's [unnamed.MainMenuCallback]).
 */
@Composable
fun BottomSheetMainMenuView(viewModel: MainMenuBottomSheetViewModel, onAction: (NavAction) -> Unit) {
    // observeAsState needs an initial value because the LiveData may hold none yet; false keeps
    // Back hidden until a value arrives.
    val showBack by viewModel.isVisible.observeAsState(false)
    Row(Modifier.fillMaxWidth()) {
        if (showBack) {
            // The test tags let UI tests find each button independently of its translated text.
            TextButton(onClick = { onAction(NavAction.BackAction) }, Modifier.testTag("mainMenuBack")) {
                Text(stringResource(R.string.back))
            }
        }
        Spacer(Modifier.weight(1f))
        TextButton(onClick = { onAction(NavAction.CloseAction) }, Modifier.testTag("mainMenuClose")) {
            Text(stringResource(R.string.close))
        }
    }
}
