/*
 * Shows a centred, theme-styled message, looked up by string key, saying that no account is
 * available for withdrawal.
 */
package com.pelvevan.app.screens.mainmenu.main.withdrawal

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import unnamed.AppTheme
import unnamed.stringResourceByKey

@Composable
fun NoAccountsAvailable() {
    Text(
        text = stringResourceByKey("no_accounts_available_for_withdrawal"),
        color = AppTheme.colors.textPrimary,
        textAlign = TextAlign.Center,
        style = AppTheme.typography.body
    )
}
