/*
 * Draws a toolbar strip with the total amount won and the total amount lost. ToolbarTotals stacks
 * a full-width divider above a row and fills that row with two ToolbarAmountText calls. Each call
 * passes a text key, not a ready string; ToolbarAmountText resolves the key through readableText
 * and shows the amount next to it. A null amount shows the loading text, so each half of the strip
 * can appear independently as its data arrives.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import java.math.BigDecimal

@Composable
fun ToolbarAmountText(
    winOrLoss: String,
    amount: BigDecimal?,
) {
    // 4dp of padding at the end, 8dp between the label and the amount, and both texts aligned to
    // the top of the row.
    Row(modifier = Modifier.padding(end = 4.dp), horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.Top) {
        // The label is kept to one line and cut with an ellipsis; the amount text sets no line
        // limit, so it keeps its full value.
        Text(
            text = readableText(winOrLoss),
            color = AppTheme.colors.primary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTheme.toolbarStyle.labelStyle,
        )
        // A null amount is shown as the loading text, for example while totalAmountWon has not yet
        // been supplied.
        Text(
            amount?.formatCurrency ?: readableText("toolbar_loading_win_loss_text"),
            color = AppTheme.colors.primary,
            style = AppTheme.toolbarStyle.amountStyle,
        )
    }
}

@Composable
fun ToolbarTotals(
    totalAmountWon: BigDecimal?,
    totalAmountLost: BigDecimal?,
) {
    Column {
        DividerComposable(
            modifier = Modifier.fillMaxWidth(),
            color = AppTheme.toolbarStyle.dividerColor,
        )
        // The background is applied before the padding, so it fills the padded area as well;
        // SpaceBetween pushes the won text to the start and the lost text to the end.
        Row(
            modifier = Modifier
                .background(AppTheme.colors.background, shape = RectangleShape)
                .padding(horizontal = 12.dp, vertical = 4.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Passes text keys rather than display text; ToolbarAmountText resolves them through
            // readableText.
            ToolbarAmountText(
                winOrLoss = "toolbar_total_win_text",
                amount = totalAmountWon,
            )
            ToolbarAmountText(
                winOrLoss = "toolbar_total_loss_text",
                amount = totalAmountLost,
            )
        }
    }
}
