/*
 * Shows a full-width column on CardAppNavBackgroundColor with three small underlined text links
 * for history, favorites and services. ActionButtons only lays them out and hands each caller
 * lambda to IconLabel, which handles the text and the click.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.sp

/**
 * Builds one underlined 8sp link from a string resource and calls onClick when it is tapped.
 */
@Composable
fun IconLabel(
    textRes: Int,
    onClick: () -> Unit
) {
    Text(
        text = stringResource(id = textRes),
        modifier = Modifier.debouncedClickable(600L) { onClick() },
        fontSize = 8.sp,
        style = TextStyle(textDecoration = TextDecoration.Underline)
    )
}

@Composable
fun ActionButtons(
    onHistory: () -> Unit,
    onFavorites: () -> Unit,
    onServices: () -> Unit
) {
    Column(
        modifier = Modifier
            .background(
                color = CardAppNavBackgroundColor,
                shape = RectangleShape
            )
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The links are stacked from the top in this order, each centered horizontally.
        IconLabel(textRes = R.string.action_history, onClick = onHistory)
        IconLabel(textRes = R.string.action_favorites, onClick = onFavorites)
        IconLabel(textRes = R.string.action_services, onClick = onServices)
    }


}
