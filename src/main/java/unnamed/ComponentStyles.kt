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
