/*
 * Draws a full-width row, padded 8 dp on each side, that holds a single text button with the back
 * label. Tapping it only calls the caller's handler, so the screen decides where back leads.
 */
package unnamed

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.pelvevan.app.R

/** The bar over a sign-in screen: a back button that runs [onBackClicked]. */
@Composable
fun AppNavigation(onBackClicked: () -> Unit, modifier: Modifier = Modifier) {
    Row(modifier.fillMaxWidth().padding(horizontal = 8.dp)) {
        TextButton(onClick = onBackClicked) {
            // The label colour comes from AppTheme.colors, so it follows the night mode or a
            // provided palette.
            Text(text = stringResource(R.string.back), color = AppTheme.colors.textPrimary)
        }
    }
}
