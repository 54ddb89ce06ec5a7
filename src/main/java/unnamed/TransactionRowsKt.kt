/*
 * Compose rows that render one UserLimit as an editable card and report user actions back to the
 * caller. SectionContent draws a title picked from the limit type, then one EntryItem per
 * Transaction.Item, and ends with an ActionButtonRow. Each EntryItem pairs an amount field
 * (SwitchRow) with a read-only box of the remaining value (RemainingHoursRow), with DateDetails
 * below them. Nothing is changed here: edits, saves and clears leave as LimitAction values through
 * onItemClick, and validation results come in through a map keyed by limit type. formatAmount and
 * formatDate turn values into display text and show "-" for null.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import java.math.BigDecimal
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

@Composable
fun SwitchRow(
    label: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier,
    icon: Int?,
    colors: FieldErrorState,
    enabled: Boolean
) {
    // The amount field is capped at 15 characters and kept to one line, and colors is passed on as
    // its error state.
    TextFieldWrapper(
        modifier = modifier,
        value = label,
        onValueChange = onValueChange,
        maxLength = 15,
        errorState = colors,
        // The last entry finishes input, the others move on to the next field.
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Decimal,
            imeAction = if (enabled) ImeAction.Done else ImeAction.Next
        ),
        trailingIcon = {
            if (icon != null) {
                // The icon is decorative, so it has no content description.
                Icon(painterResource(icon), contentDescription = null)
            }
        },
        singleLine = true
    )
}

@Composable
fun RemainingHoursRow(label: String, modifier: Modifier, type: AmountType?) {
    // The box has a fixed size of 280 by 56 dp, whatever width the caller's weight modifier
    // offers.
    Column(
        modifier = modifier.size(280.dp, 56.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ProviderComposables.renderLabeledButton(
            text = stringResource(R.string.calendar),
            color = LocalsAccessor.colors.primary,
            style = LocalsAccessor.typography.titleSmall
        )
        Row(verticalAlignment = Alignment.CenterVertically) {
            val suffix = formatStringResource("remaining_hours")
            // The suffix, looked up by resource name, is added only for HOURS, so a label of "5"
            // becomes "5 " plus that suffix, while other types show the label alone.
            val combinedText = if (type === AmountType.HOURS) "$label $suffix" else label
            ProviderComposables.renderLabeledButton(
                text = combinedText,
                style = LocalsAccessor.typography.bodyMedium
            )
        }
    }
}

@Composable
fun LabeledValueRow(label: String, value: String) {
    Row {
        // weight(1f, false) measures the value first and gives the label only the space left, so a
        // long label shrinks before the value is pushed out of the row.
        ProviderComposables.renderLabeledButton(
            text = label,
            modifier = Modifier.weight(1.0f, false),
            color = LocalsAccessor.colors.primary,
            style = LocalsAccessor.typography.titleSmall
        )
        // The leading space keeps the value apart from the label text.
        ProviderComposables.renderLabeledButton(
            text = " $value",
            color = LocalsAccessor.colors.secondary,
            style = LocalsAccessor.typography.titleSmall
        )
    }
}

@Composable
fun ActionButtonRow(
    onCancel: () -> Unit,
    cancelEnabled: Boolean,
    onConfirm: () -> Unit,
    confirmEnabled: Boolean
) {
    Row(
        modifier = Modifier.fillMaxWidth(1.0f),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // SectionContent passes Clear as onConfirm and Save as onCancel, so this outlined
        // clear_all button sends Clear and the save button sends Save.
        LabelButton(
            modifier = Modifier.weight(1.0f),
            enabled = confirmEnabled,
            textResId = R.string.clear_all,
            style = ButtonStyle2.Outlined,
            size = ButtonSize.Medium,
            onClick = onConfirm
        )
        ButtonContentWithResId(
            modifier = Modifier.weight(1.0f),
            enabled = cancelEnabled,
            textResId = R.string.save,
            size = ButtonSize.Medium,
            clickAction = onCancel
        )
    }
}

@Composable
fun EntryItem(
    item: Transaction.Item,
    type: AmountType,
    value: String,
    colors: FieldErrorState,
    onValueChange: (String) -> Unit,
    enabled: Boolean
) {
    Column(modifier = Modifier.fillMaxWidth(1.0f).padding(vertical = 12.dp)) {
        // A null kind gives no title and ends as an empty string, and ordinals 0 to 2 pick their
        // resources; any higher ordinal throws NoWhenBranchMatchedException during composition.
        val title = when (item.kind?.ordinal) {
            null -> null
            0 -> stringResource(R.string.credits)
            1 -> stringResource(R.string.remaining)
            2 -> stringResource(R.string.choices)
            else -> throw NoWhenBranchMatchedException()
        } ?: ""
        ProviderComposables.renderLabeledButton(
            text = title,
            style = LocalsAccessor.typography.labelSmall
        )
        Spacer(Modifier.height(12.dp))
        // IntrinsicSize.Min makes the row as tall as its tallest child needs, so both top-aligned
        // halves share one height.
        Row(modifier = Modifier.fillMaxWidth(1.0f).height(IntrinsicSize.Min)) {
            SwitchRow(
                label = value,
                onValueChange = onValueChange,
                modifier = Modifier.weight(1.0f).align(Alignment.Top),
                icon = if (type === AmountType.CURRENCY) R.drawable.ic_info_outline else null,
                colors = colors,
                enabled = enabled
            )
            Spacer(Modifier.width(12.dp))
            // The remaining value goes through formatAmount, so a null remaining shows "-".
            RemainingHoursRow(
                formatAmount(item.remaining, type),
                Modifier.weight(1.0f)
                    .align(Alignment.Top)
                    .background(LocalsAccessor.colors.surfaceVariant, LocalsAccessor.shapes.medium),
                type
            )
        }
        DateDetails(item, type)
    }
}

@Composable
fun SectionContent(
    limit: UserLimit,
    type: AmountType,
    onItemClick: (LimitAction) -> Unit,
    map: Map<LimitType, List<Pair<Transaction.Period, ValidationResult>>>
) {
    // Clipping before the background makes the fill follow the rounded shape, and the border uses
    // the same shape; the padding sits inside the border.
    Column(
        modifier = Modifier
            .clip(LocalsAccessor.shapes.medium)
            .background(LocalsAccessor.colors.surface)
            .border(1.dp, LocalsAccessor.colors.outline, LocalsAccessor.shapes.medium)
            .padding(16.dp)
    ) {
        // Ordinals 0 to 3 of the limit type choose the daily and weekly min and max titles; any
        // other ordinal throws.
        val titleRes = when (limit.type.ordinal) {
            0 -> R.string.minimum_min_hours_day
            1 -> R.string.maximum_max_hours_day
            2 -> R.string.minimum_min_hours_week
            3 -> R.string.maximum_max_hours_week
            else -> throw NoWhenBranchMatchedException()
        }

        ProviderComposables.renderLabeledButton(
            text = stringResource(titleRes),
            modifier = Modifier.padding(bottom = 12.dp),
            style = LocalsAccessor.typography.bodyLarge
        )

        // Only Transaction.Item entries are drawn, each after a divider, and isLast below is
        // counted within this filtered list, not within limit.items.
        val items = limit.items.filterIsInstance<Transaction.Item>()
        val count = items.size
        items.forEachIndexed { index, item ->
            Divider()
            // toPlainString avoids exponent notation, so an amount of 1E+1 shows as "10"; a null
            // amount leaves the field empty.
            val amountStr = item.amount?.toPlainString() ?: ""
            val isLast = index == count - 1

            // The first pair for this limit type whose period equals the item's kind gives the
            // result; with no map entry or no match the result is null.
            val result = map[limit.type]
                ?.firstOrNull { it.first == item.kind }
                ?.second
            // Only an InputErrorState carries an error, so every other result gives null here and
            // an empty error text below.
            val error = (result as? ValidationResult.InputErrorState)?.error

            val errorText = when (error) {
                ValidationError.BelowMinimum -> stringResource(R.string.max_hours_at_least_1)
                ValidationError.AboveMaximum -> stringResource(R.string.max_hours_less_than_24)
                ValidationError.OutOfRange -> stringResource(R.string.max_hours_must_be_1_24)
                else -> ""
            }

            // The result and its text are combined into the field's error state.
            val colors = StringResolver.errorState(result, errorText)

            EntryItem(
                item = item,
                type = type,
                value = amountStr,
                colors = colors,
                onValueChange = { newValue -> onItemClick(LimitAction.Edit(limit, item, newValue, type)) },
                enabled = isLast
            )
        }

        // An absent map entry makes the error check true, so saving then depends only on an amount
        // being entered. Clearing is enabled once any item has a remaining value.
        ActionButtonRow(
            onCancel = { onItemClick(LimitAction.Save(limit)) },
            // Saving needs an entered amount and no input errors for this limit type.
            cancelEnabled = map.filter { it.key == limit.type }.let { entries ->
                limit.items.any { it is Transaction.Item && it.amount != null } &&
                    entries.all { entry -> entry.value.none { it.second is ValidationResult.InputErrorState } }
            },
            onConfirm = { onItemClick(LimitAction.Clear(limit)) },
            confirmEnabled = limit.items.any { it is Transaction.Item && it.remaining != null }
        )
    }
}

@Composable
fun Divider() {
    // A full-width 1 dp bar in the outline color.
    Box(
        Modifier.fillMaxWidth(1.0f)
            .height(1.dp)
            .background(LocalsAccessor.colors.outline)
    )
}

@Composable
fun DateDetails(item: Transaction.Item, type: AmountType) {
    val startAmount = item.startAmount
    val start = item.start
    val end = item.end

    // The block, with its top spacer, appears only when at least one of the three values is set,
    // and each row is shown only for a non-null value, in the order start, remaining, end.
    if (startAmount != null || end != null || start != null) {
        Spacer(Modifier.height(12.dp))
        if (start != null) {
            LabeledValueRow(
                label = stringResource(R.string.start_date_colon),
                value = formatDate(start)
            )
        }
        if (startAmount != null) {
            LabeledValueRow(
                label = stringResource(R.string.remaining_colon),
                value = formatAmount(startAmount, type)
            )
        }
        if (end != null) {
            LabeledValueRow(
                label = stringResource(R.string.end_date_colon),
                value = formatDate(end)
            )
        }
    }
}

/**
 * Ordinals 0 to 2 choose the formatter, and a null amount gives "-" for all three; any other
 * ordinal throws.
 */
fun formatAmount(decimal: BigDecimal?, type: AmountType): String = when (type.ordinal) {
    0 -> decimal?.let { formatDecimal(it, true) } ?: "-"
    1 -> decimal?.let { formatAmountWithCurrency(it, true) } ?: "-"
    2 -> decimal?.let { formatPlainAmount(it) } ?: "-"
    else -> throw NoWhenBranchMatchedException()
}

/**
 * A null time shows "-".
 */
fun formatDate(time: ZonedDateTime?): String {
    if (time == null) return "-"
    val savedPattern = DateFormatSettings.datePattern
    val pattern = if (savedPattern != null) {
        // A saved pattern always gets " h:mma" added, so "dd.MM.yyyy" becomes "dd.MM.yyyy h:mma";
        // without one the month-first default is used.
        listOfNotNull(savedPattern, "h:mma").joinToString(" ")
    } else {
        "MM-dd-yyyy h:mma"
    }
    // The time is moved to the device's zone while keeping the same instant, and Locale.US fixes
    // the AM/PM text whatever the device language.
    return DateTimeFormatter.ofPattern(pattern, Locale.US).format(time.withZoneSameInstant(ZoneId.systemDefault()))
}
