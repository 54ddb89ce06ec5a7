/*
 * Compose pieces of the play limits screen. LimitsSection shows one group of limits as editable
 * amounts and reports each change, and the section's save, through onAction as PlayLimitsAction.
 * SaveButton is a plain tagged save button. Neither holds state: what a field shows comes back
 * through the limits passed in.
 */
package com.pelvevan.app.screens.mainmenu.main.responsiblegaming.playLimits

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.pelvevan.app.R
import unnamed.AppTheme
import unnamed.ResponsibleGamingLimit
import unnamed.localizedString

/** One section of the play limits screen: each limit's title and amount, editable while [enabled]; a pending change below it; its own save sends the section's limits. */
@Composable
fun LimitsSection(limits: List<ResponsibleGamingLimit>, onAction: (PlayLimitsAction) -> Unit, currency: String?, enabled: Boolean) {
    Column {
        // toPlainString writes an amount such as 1E+3 as 1000. Typed text that does not parse,
        // including an empty field, is sent as a null amount.
        limits.forEach { limit ->
            OutlinedTextField(
                value = limit.valueAmount?.toPlainString().orEmpty(),
                onValueChange = { onAction(PlayLimitsAction.ChangeLimit(limit.type, limit.period, it.toBigDecimalOrNull())) },
                enabled = enabled,
                label = { Text(localizedString(limit.titleKey)) },
                suffix = currency?.takeIf { limit.scale == ResponsibleGamingLimit.Scale.CURRENCY }?.let { { Text(it) } },
                modifier = Modifier.fillMaxWidth().testTag("limit_${limit.type}_${limit.period}"),
            )
            // Shown only when a future amount is waiting, as the subtitle text followed by that
            // amount.
            limit.futureLimitAmount?.let {
                Text(text = "${localizedString(limit.subtitleKey)} ${it.toPlainString()}", color = AppTheme.colors.textSecondary)
            }
        }
        // The save sends every limit in the section. limits.first() in the tag throws on an empty
        // list, so a section needs at least one limit.
        Button(
            onClick = { onAction(PlayLimitsAction.SetPlayLimit(limits)) },
            enabled = enabled,
            modifier = Modifier.testTag("PlayLimitsSave_${limits.first().type}"),
        ) {
            Text(localizedString(R.string.save))
        }
    }
}

/** The screen's save button. */
@Composable
fun SaveButton(modifier: Modifier, onClick: () -> Unit, enabled: Boolean) {
    // The tag is added to the modifier the caller passes in, not used instead of it.
    Button(onClick = onClick, enabled = enabled, modifier = modifier.testTag("PlayLimitsSave")) {
        Text(localizedString(R.string.save))
    }
}
