/*
 * Compose UI for choosing a deposit payment method: a bottom sheet holding a horizontally
 * scrolling row of method cards taken from the ready deposit state. Each card shows the method's
 * logo, name and description. A selected card gets a border and a check mark, and taps are
 * reported through onPaymentSelected. Dismissing the sheet calls onToggleSheet.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.pelvevan.app.screens.mainmenu.main.deposit.DepositViewModel

@Composable
fun PaymentMethodList(
    state: DepositViewModel.DepositState.ReadyState,
    sheetState: SheetStateController,
    onToggleSheet: () -> Unit,
    onPaymentSelected: (PaymentMethodOption) -> Unit,
) {
    // An empty dragHandle lambda leaves the sheet with no visible handle.
    AppBottomSheet(
        onDismissRequest = onToggleSheet,
        sheetState = sheetState,
        containerColor = AppTheme.colors.sheetBackground,
        dragHandle = {},
    ) {
        LazyRow {
            // Each item gets its position so the first and last cards can pad differently.
            itemsIndexed(state.payments) { index, item ->
                PaymentMethodItem(
                    index = index,
                    isLast = index == state.payments.lastIndex,
                    item = item,
                    onPaymentSelected = onPaymentSelected,
                )
            }
        }
    }
}

@Composable
fun PaymentMethodItem(
    index: Int,
    isLast: Boolean,
    item: PaymentMethodOption,
    onPaymentSelected: (PaymentMethodOption) -> Unit,
) {
    Box(modifier = Modifier.fillMaxWidth()) {
        // The first card gets extra leading space and the last one extra trailing space
        val leadingPadding = if (index == 0) 16.dp else 0.dp
        // For three methods, the first card has 16dp start and 12dp end, the middle one 0dp and
        // 12dp, and the last 0dp and 16dp. A single method gets 16dp on both sides.
        val trailingPadding = if (isLast) 16.dp else 12.dp
        val method = item.method

        // Modifiers apply from outer to inner. So the horizontal padding sits outside the 149dp
        // width, while the 12dp top padding sits inside it and outside the clickable area.
        Column(
            modifier = Modifier
                .padding(start = leadingPadding, end = trailingPadding)
                .width(149.dp)
                .padding(top = 12.dp)
                .debouncedClickable(600L) { onPaymentSelected(item) }
        ) {
            // The border is chained after clip and background on the logo and uses the same card
            // shape, so it follows the clipped outline.
            val selectionBorder = if (item.isSelected) {
                Modifier.border(1.dp, AppTheme.colors.selectedBorder, AppTheme.shapes.card)
            } else {
                Modifier
            }
            AsyncImage(
                // Payment methods with id -2 show a bundled logo instead of a remote one
                model = if (method.id == -2L) 2131230979 else method.logoUrl,
                contentDescription = "",
                modifier = Modifier
                    .clip(AppTheme.shapes.card)
                    .background(LocalPaymentCardColors.current.background)
                    .height(84.dp)
                    .fillMaxWidth()
                    .then(selectionBorder)
                    .adaptivePadding(8f),
                contentScale = ContentScale.Fit,
            )
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // With minLines and maxLines both set to 2, every card's text row keeps the same
                // height, whatever the length of the name or description.
                Text(
                    text = localizedString(method.name),
                    modifier = Modifier.weight(1f),
                    color = AppTheme.colors.primaryText,
                    maxLines = 2,
                    minLines = 2,
                    style = AppTheme.typography.body,
                )
                Text(
                    text = localizedString(method.description ?: ""),
                    color = AppTheme.colors.secondaryText,
                    textAlign = TextAlign.End,
                    maxLines = 2,
                    minLines = 2,
                    style = AppTheme.typography.caption,
                )
            }
        }

        // The check mark is drawn after the Column inside the Box, so it is layered over the card
        // at the Box's top-end corner, 4dp in.
        if (item.isSelected) {
            Column(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(top = 4.dp, end = 4.dp)
            ) {
                // Selection check mark
                AsyncImage(
                    model = 2131231220,
                    contentDescription = "",
                    modifier = Modifier.adaptiveSize(24f),
                )
            }
        }
    }
}
