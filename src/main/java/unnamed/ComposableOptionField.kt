/*
 * Draws a sheet's header: a full-width column holding a row with a Close text button and, below it
 * when asked, a one-dp line in the theme's divider colour. Tapping the button only calls onClick,
 * so closing the sheet is up to the caller.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.pelvevan.app.R

/** A sheet's top row: Close at its end ([onClick]), a divider under it when [showDivider]. */
@Composable
fun ComposableOptionField(showDivider: Boolean, onClick: () -> Unit) {
    Column(Modifier.fillMaxWidth()) {
        Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp), horizontalArrangement = Arrangement.End) {
            TextButton(onClick = onClick, modifier = Modifier.testTag("sheetClose")) {
                Text(stringResource(R.string.close), color = AppTheme.colors.textPrimary)
            }
        }
        // A sized, filled Box stands in for the divider, so the header grows by one dp only when
        // it is shown.
        if (showDivider) Box(Modifier.fillMaxWidth().height(1.dp).background(AppTheme.colors.divider))
    }
}
