/*
 * Renders a currency picker made of a title, a header row for the selected option and, when
 * expanded, an animated list of the other options. ShowSelectionSheet owns the expanded flag and
 * hands toggle and collapse callbacks down. ChoiceRow draws both the header and the list rows, and
 * its animated corner radii make them read as one rounded block. Picking a row reports the option
 * through onSelect and then collapses the list. The header shows whichever item is flagged
 * isSelected in the CurrencyCode passed in, so it changes only when the caller passes updated
 * data.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/**
 * Show selected currency item with expanded items if needed
 */
@Composable
fun ShowSelectionSheet(currencyCode: CurrencyCode?, onSelect: (CurrencyCode.CurrencyOption) -> Unit) {
    Text(
        text = stringResource(R.string.accounts_currency_selection_title),
        color = AppTheme.colors.text,
        style = AppTheme.typography.body,
        modifier = Modifier.fillMaxWidth()
    )
    Spacer(modifier = Modifier.height(8.dp))
    // Takes the first item flagged isSelected. It is null while currencyCode is null or no item is
    // flagged, and the header then shows a loader instead of a currency.
    val selectedItem = currencyCode?.items?.firstOrNull { it.isSelected }
    // Expansion is kept across recompositions by remember but is not saved across configuration
    // changes.
    var expanded by remember { mutableStateOf(false) }
    // The header always rounds its top corners. It rounds its bottom corners only when collapsed
    // or when there is a single item, because otherwise the last list row supplies them. With one
    // selected item, the expanded list is empty after filtering.
    ChoiceRow(
        keyCurrency = selectedItem,
        expanded = expanded,
        isOption = true,
        modifier = Modifier.fillMaxWidth(),
        isTop = true,
        isBottom = !expanded || (currencyCode != null && currencyCode.items.size == 1),
        onClick = { expanded = !expanded }
    )
    // Opening grows the list and slides it down from its own full height above; closing reverses
    // both.
    AnimatedVisibility(
        visible = expanded,
        enter = expandVertically() + slideInVertically(initialOffsetY = { -it }),
        exit = shrinkVertically() + slideOutVertically(targetOffsetY = { -it })
    ) {
        // Choosing a row here also sets expanded back to false through onCollapse.
        SelectableItemsContent(
            key = currencyCode,
            selectedCurrency = selectedItem,
            onItemSelect = onSelect,
            onCollapse = { expanded = false }
        )
    }
}

/**
 * Row shared by the header and the list entries. isTop and isBottom choose 8dp or square corners,
 * and isOption enables the close icon shown while expanded.
 */
@Composable
fun ChoiceRow(
    keyCurrency: CurrencyCode.CurrencyOption?,
    expanded: Boolean,
    isOption: Boolean,
    modifier: Modifier,
    isTop: Boolean,
    isBottom: Boolean,
    onClick: () -> Unit
) {
    // Radii animate, so when the header's isBottom flips on expand or collapse, its bottom corners
    // ease between rounded and square.
    val topRadius by animateDpAsState(
        targetValue = if (isTop) 8.dp else 0.dp,
        label = "TopRadiusAnimation"
    )
    val bottomRadius by animateDpAsState(
        targetValue = if (isBottom) 8.dp else 0.dp,
        label = "BottomRadiusAnimation"
    )
    // Background comes before padding, so the rounded surface spans the padded area.
    // debounceClickable is applied after the padding, and heightIn keeps each row at least 48dp
    // tall.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = 48.dp)
            .animateContentSize()
            .background(
                color = AppTheme.colors.surface,
                shape = RoundedCornerShape(topRadius, topRadius, bottomRadius, bottomRadius)
            )
            .padding(horizontal = 16.dp, vertical = 12.dp)
            .debounceClickable(600L, onClick),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Only the header passes isOption true, so only it shows the close icon. Tapping the icon
        // calls the same onClick and toggles the list shut.
        AnimatedVisibility(visible = expanded) {
            if (isOption) {
                Icon(
                    imageVector = Icons.Default.Close,
                    contentDescription = null,
                    modifier = Modifier.clickable(onClick = onClick)
                )
            }
        }
        // Only the header can reach this branch, because list rows always pass a non-null option.
        if (keyCurrency == null) {
            Loader(size = LoaderSize.Small)
        } else {
            val currency = keyCurrency.currency
            // Only the first two currencies have an icon
            val iconRes = when (currency.ordinal) {
                0 -> 2131231062
                1 -> 2131231060
                // Ordinals 2 to 4 get -1, which the check below treats as no icon. Any ordinal
                // past 4 throws NoWhenBranchMatchedException during composition.
                2, 3, 4 -> -1
                else -> throw NoWhenBranchMatchedException()
            }
            // Without an icon, the 8dp spacer below still renders, so the code text starts 8dp in
            // from the padding.
            if (iconRes != -1) Image(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier.size(24.dp)
            )
            Spacer(modifier = Modifier.width(8.dp))
            // weight(1f) gives the code all free width, which pushes the amount and arrow to the
            // row's end.
            Text(
                text = currency.code,
                modifier = Modifier.weight(1f),
                color = AppTheme.colors.text,
                style = AppTheme.typography.bodyStrong
            )
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                text = formatAmount(keyCurrency.amount, false),
                color = AppTheme.colors.text,
                style = AppTheme.typography.bodyStrong
            )
            // The down arrow shows only while collapsed. List rows pass expanded=false, so every
            // list row shows the arrow as well.
            AnimatedVisibility(visible = !expanded) {
                Icon(imageVector = Icons.Default.KeyboardArrowDown, contentDescription = null)
            }
        }
    }
}

@Composable
private fun SelectableItemsContent(
    key: CurrencyCode?,
    selectedCurrency: CurrencyCode.CurrencyOption?,
    onItemSelect: (CurrencyCode.CurrencyOption) -> Unit,
    onCollapse: () -> Unit
) {
    // Drops the selected option by equality, leaving only alternatives; a null key yields no rows.
    // Example: items A (selected), B and C produce rows B and C.
    val options = key?.items.orEmpty().filter { it != selectedCurrency }
    Column(modifier = Modifier.fillMaxWidth()) {
        // Only the last row rounds its bottom corners; in the example above, that is C. Clicking a
        // row first reports it and then collapses the list.
        options.forEachIndexed { index, option ->
            ChoiceRow(
                keyCurrency = option,
                expanded = false,
                isOption = false,
                modifier = Modifier.fillMaxWidth(),
                isTop = false,
                isBottom = index == options.lastIndex,
                onClick = {
                    onItemSelect(option)
                    onCollapse()
                }
            )
        }
    }
}
