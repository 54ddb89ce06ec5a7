package unnamed

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** The look of the period filter chips of the transaction history. */
val LocalPeriodStyle = staticCompositionLocalOf {
    TransactionHistoryPeriodStyle(filterBackgroundColor = AppColors.Light.surfaceVariant, customPeriodSpacing = 8.dp)
}

/** The background of the casino app's navigation card. */
val CardAppNavBackgroundColor = Color(0xFFE9ECF0)

/** Grey 700 of the Material palette: the tint of the lobby toolbar's balances icon. */
val Mgray700 = Color(0xFF616161)
