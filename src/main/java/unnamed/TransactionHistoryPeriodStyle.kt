/*
 * Colour and Dp sizes for transaction history periods. Only filterBackgroundColor and
 * customPeriodSpacing lack defaults.
 */
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class TransactionHistoryPeriodStyle(
    val filterBackgroundColor: Color,
    val customPeriodVerticalPadding: Dp = 12.dp,
    val customPeriodDividerWidth: Dp = 12.dp,
    val customPeriodDividerHeight: Dp = 2.dp,
    val customPeriodSpacing: Dp,
)
