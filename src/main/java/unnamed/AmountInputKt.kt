/*
 * Builds the Compose UI for entering a transaction amount: a validation message above a row with a
 * decrement button, an editable amount field and an increment button. TransactionSection lays
 * these out. AmountField chooses a free-form decimal editor when decimals are allowed, and
 * otherwise a whole-number editor that reformats each edit through CurrencyFormatter2. Both
 * editors draw through LabeledAmountField, which shrinks the font so the text and an optional
 * label fit in the row. The amount comes in as a BigDecimal parameter and edits go back out
 * through onAmountChange. Each editor keeps its own text state and syncs it in a LaunchedEffect
 * keyed on the incoming amount.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import java.math.BigDecimal
import java.text.DecimalFormatSymbols
import java.util.Locale

@Composable
fun AmountField(
    modifier: Modifier,
    amount: BigDecimal,
    alpha: Float,
    onAmountChange: (BigDecimal) -> Unit,
    isEnabled: Boolean,
    label: String?,
    maxIntegerDigits: Int,
    maxDecimals: Int
) {
    // Any maxDecimals of zero or below selects the whole-number editor, which never receives
    // maxDecimals.
    if (maxDecimals > 0) {
        DecimalAmountField(
            alpha = alpha,
            modifier = modifier,
            amount = amount,
            onAmountChange = onAmountChange,
            isEnabled = isEnabled,
            label = label,
            maxIntegerDigits = maxIntegerDigits,
            maxDecimals = maxDecimals
        )
    } else {
        KeyedAmountField(
            alpha = alpha,
            modifier = modifier,
            amount = amount,
            onAmountChange = onAmountChange,
            isEnabled = isEnabled,
            label = label,
            maxIntegerDigits = maxIntegerDigits
        )
    }
}

@Composable
internal fun DecimalAmountField(
    modifier: Modifier,
    amount: BigDecimal,
    alpha: Float,
    onAmountChange: (BigDecimal) -> Unit,
    isEnabled: Boolean,
    label: String?,
    maxIntegerDigits: Int,
    maxDecimals: Int
) {
    // The separator is read from the default locale and used both to show and to parse the text.
    // With a comma separator, 1.5 shows as 1,5, and a typed 1,5 parses back to 1.5.
    val decimalSeparator = DecimalFormatSymbols.getInstance(Locale.getDefault()).decimalSeparator

    // ✅ Local editable state
    var textFieldValue by remember {
        // The remember has no key, so this text is built only on first composition; later amounts
        // arrive through the LaunchedEffect. compareTo ignores scale, so 0.00 also shows as "0".
        // toPlainString avoids exponent form: 1000 strips to 1E+3 but prints as "1000".
        val initialText = if (amount.compareTo(BigDecimal.ZERO) == 0) {
            "0"
        } else {
            // Show exactly the value passed, separators normalized
            amount.stripTrailingZeros().toPlainString()
                .replace('.', decimalSeparator)
        }
        // The cursor starts after the last character.
        mutableStateOf(TextFieldValue(initialText, TextRange(initialText.length)))
    }

    // Last amount taken over from the text, so that typing is not overwritten by its own echo
    var lastAmount by remember { mutableStateOf(amount) }

    // ✅ Handle external amount changes
    LaunchedEffect(amount) {
        // compareTo ignores scale, so 1.50 and 1.5 count as the same amount. An amount that echoes
        // the user's own typing matches lastAmount and leaves the text alone. Without this check,
        // typing "1." would report 1, and the echo would rewrite the field to "1", dropping the
        // separator just typed.
        if (amount.compareTo(lastAmount) != 0) {
            val formatted = if (amount.compareTo(BigDecimal.ZERO) == 0) {
                "0"
            } else {
                amount.stripTrailingZeros().toPlainString()
                    .replace('.', decimalSeparator)
            }
            // copy keeps the current selection instead of moving the cursor to the end.
            textFieldValue = textFieldValue.copy(text = formatted)
            lastAmount = amount
        }
    }

    // An edit that breaks any rule is ignored as a whole, and the field keeps its previous text.
    // With maxIntegerDigits 5 and maxDecimals 2, "123.45" is accepted but "123.456", "1.2.3" and
    // "-5" are not. An empty text passes, because split gives a single empty integer part.
    LabeledAmountField(
        value = textFieldValue,
        onValueChange = { newValue ->
            val parts = newValue.text.split(decimalSeparator)
            val integerPart = parts[0]
            val decimalPart = parts.getOrNull(1)
            val isValid = newValue.text.all { it.isDigit() || it == decimalSeparator } &&
                parts.size <= 2 &&
                integerPart.length <= maxIntegerDigits &&
                (decimalPart == null || decimalPart.length <= maxDecimals)
            if (isValid) {
                textFieldValue = newValue
                // "1." parses to 1, while a lone separator or an empty field fails to parse and
                // becomes zero.
                val parsed = newValue.text.replace(decimalSeparator, '.').toBigDecimalOrNull() ?: BigDecimal.ZERO
                // lastAmount is set before the callback, so when the parent passes the same amount
                // back, the LaunchedEffect sees no change.
                lastAmount = parsed
                onAmountChange(parsed)
            }
        },
        keyboardType = KeyboardType.Decimal,
        modifier = modifier,
        alpha = alpha,
        isEnabled = isEnabled,
        title = label
    )
}

/**
 * Lays out a single-line text field followed by an optional label and keeps both at one shared
 * font size. The row and label widths are measured in dp, and the field compares its own measured
 * width against them.
 */
@Composable
internal fun LabeledAmountField(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    keyboardType: KeyboardType,
    modifier: Modifier,
    fieldModifier: Modifier = Modifier,
    alpha: Float,
    isEnabled: Boolean,
    title: String?,
) {
    val density = LocalDensity.current.density
    val baseFontSize = AppTheme.typography.amount.fontSize.value
    var rowWidth by remember { mutableFloatStateOf(0f) }
    var labelWidth by remember { mutableFloatStateOf(0f) }
    // Keyed on the text, so every change of text restarts from the theme size before the field
    // shrinks it again.
    var labelFontSize by remember(value.text) { mutableStateOf(baseFontSize.sp) }
    val spacing = 8.dp

    Row(
        modifier = modifier
            .onSizeChanged {
                // row width in dp
                rowWidth = it.width / density
            },
        horizontalArrangement = Arrangement.spacedBy(spacing, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight with fill = false lets the field take only the width it needs, up to the space
        // left beside the label. onGloballyPositioned comes after horizontalScroll, so it reports
        // the width of the scrolled content, which can be wider than the space in the row.
        BasicTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier
                .weight(1f, fill = false)
                .height(IntrinsicSize.Min)
                .horizontalScroll(rememberScrollState())
                .onGloballyPositioned {
                    // shrink the font so that the text and the label fit into the row
                    val fieldWidth = it.size.width / density
                    val available = rowWidth - labelWidth
                    // The available > 0 guard skips scaling before the row has been measured, when
                    // rowWidth is still 0.
                    if (fieldWidth > available && available > 0f) {
                        // Scales the current size down by the ratio of available to measured width.
                        // For example, 32sp with 150dp free and a 200dp field gives 24sp. Each new
                        // text starts again from the theme size, so short text grows back.
                        val scaled = labelFontSize.value * (available / fieldWidth)
                        // The cap keeps the font from ever growing above the theme size.
                        labelFontSize = minOf(scaled, baseFontSize).sp
                    }
                }
                .focusProperties { canFocus = true }
                .then(fieldModifier),
            enabled = isEnabled,
            textStyle = AppTheme.typography.amount.copy(color = AppTheme.colors.secondaryVariant.copy(alpha = alpha), fontSize = labelFontSize),
            keyboardOptions = KeyboardOptions(
                autoCorrectEnabled = false,
                keyboardType = keyboardType
            ),
            singleLine = true,
            cursorBrush = SolidColor(AppTheme.colors.brandPrimary)
        )
        // The label uses the same shrunken font size as the amount so that the two stay matched.
        if (title != null) {
            Text(
                title,
                modifier = Modifier.onSizeChanged {
                    // label width in dp, including the gap before it
                    labelWidth = it.width / density + spacing.value
                },
                color = AppTheme.colors.secondaryVariant.copy(alpha = alpha),
                maxLines = 1,
                style = AppTheme.typography.amount.copy(fontSize = labelFontSize)
            )
        }
    }
}

/**
 * Edits whole amounts only. Each edit keeps only its digits, drops leading zeros, checks the
 * length, reformats the value and places the cursor at the end. Backspace is intercepted so that
 * it removes one digit of the amount rather than one character of the formatted text.
 */
@Composable
internal fun KeyedAmountField(
    modifier: Modifier,
    amount: BigDecimal,
    alpha: Float,
    onAmountChange: (BigDecimal) -> Unit,
    isEnabled: Boolean,
    label: String?,
    maxIntegerDigits: Int
) {
    // The cursor starts at 0, but the LaunchedEffect also runs on first composition and moves it
    // to the end.
    var text by remember { mutableStateOf(TextFieldValue(CurrencyFormatter2.formatAmount(amount, true), TextRange(0))) }

    LaunchedEffect(amount) {
        // Every new amount rewrites the text, including the echo of the field's own edits.
        text = TextFieldValue(CurrencyFormatter2.formatAmount(amount, true), TextRange(CurrencyFormatter2.formatAmount(amount, true).length))
    }

    LabeledAmountField(
        value = text,
        onValueChange = { newText ->
            val digitString = stripLeadingZeros(newText.text.filter { it.isDigit() })
            if (digitString.length <= maxIntegerDigits) {
                val newValue = if (digitString.isEmpty()) BigDecimal.ZERO else digitString.toBigDecimal()
                text = TextFieldValue(CurrencyFormatter2.formatAmount(newValue, true), TextRange(CurrencyFormatter2.formatAmount(newValue, true).length))
                onAmountChange(newValue)
            }
        },
        keyboardType = KeyboardType.Number,
        modifier = modifier,
        fieldModifier = Modifier.onPreviewKeyEvent {
            // Returning true consumes the key, so the text field never deletes a character itself.
            // Only onAmountChange is called, and the text changes once the parent passes the new
            // amount back. If the shown text is 1,234, its digits 1234 become 123, and a single
            // digit becomes zero.
            if (it.type == KeyEventType.KeyDown && it.key == Key.Backspace) {
                // drop the last digit of the shown amount
                val digitString = text.text.filter { c -> c.isDigit() }.dropLast(1)
                val newValue = if (digitString.isEmpty()) BigDecimal.ZERO else digitString.toBigDecimal()
                onAmountChange(newValue)
                true
            } else false
        },
        alpha = alpha,
        isEnabled = isEnabled,
        title = label
    )
}

/**
 * Turns "0042" into "42" and "000" into "0", so an all-zero input still yields a digit. An empty
 * input stays empty, which callers map to zero.
 */
internal fun stripLeadingZeros(text: String): String {
    val filtered = text.trimStart('0')
    return filtered.ifEmpty { if (text.isNotEmpty()) "0" else text }
}

/**
 * When disabled, every part is drawn at 0.38 alpha. The caller's modifier is applied after the
 * background and padding.
 */
@Composable
fun TransactionSection(amount: BigDecimal, transactionType: TransactionType, validation: ValidationResult, onIncrement: () -> Unit, onDecrement: () -> Unit, onAmountChange: (BigDecimal) -> Unit, modifier: Modifier = Modifier, backgroundColor: Color = AppTheme.colors.surface, isEnabled: Boolean = true, label: String?, maxIntegerDigits: Int, maxDecimals: Int) {
    val opacity = if (isEnabled) 1f else 0.38f
    Column(modifier = Modifier
        .fillMaxWidth()
        .background(backgroundColor, AppTheme.shapes.Rectangle)
        .padding(16.dp)
        .then(modifier), horizontalAlignment = Alignment.CenterHorizontally) {
        ErrorMessage(validation, transactionType)
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
            // ImageButton has no enabled flag and stays clickable, so the isEnabled check here is
            // what blocks the callback.
            ImageButton(drawableResId = R.drawable.ic_remove, alpha = opacity, onClick = { if (isEnabled) onDecrement() })
            AmountField(modifier = Modifier.weight(1f), amount = amount, alpha = opacity, onAmountChange = { onAmountChange(it) }, isEnabled = isEnabled,  label = label, maxIntegerDigits = maxIntegerDigits, maxDecimals = maxDecimals)
            ImageButton(drawableResId = R.drawable.ic_add, alpha = opacity, onClick = { if (isEnabled) onIncrement() })
        }
    }
}

/**
 * Shows an error row only for an Invalid result whose error is non-null; every other result shows
 * the enter-amount hint. For the two limit errors, a Deposit picks one pair of strings and any
 * other transaction type picks the other pair, each with the limit formatted by
 * CurrencyFormatter2.
 */
@Composable
fun ErrorMessage(validation: ValidationResult, transactionType: TransactionType) {
    val errorText: String? = if (validation is ValidationResult.Invalid) when (val error = validation.error) {
        null -> null
        is ValidationError.AboveMaximum -> {
            val maximum = error.limit
            if (transactionType == TransactionType.Deposit) stringResource(R.string.amount_exceeds_maximum_error, CurrencyFormatter2.formatAmount(maximum, true)) else stringResource(R.string.insufficient_balance_error, CurrencyFormatter2.formatAmount(maximum, true))
        }
        is ValidationError.BelowMinimum -> {
            val minimum = error.limit
            if (transactionType == TransactionType.Deposit) stringResource(R.string.amount_is_too_low, CurrencyFormatter2.formatAmount(minimum, true)) else stringResource(R.string.minimum_withdrawal_amount_is, CurrencyFormatter2.formatAmount(minimum, true))
        }
        else -> stringResource(R.string.generic_invalid_amount)
    } else null
    if (errorText == null) {
        Text(stringResource(R.string.enter_amount), color = AppTheme.colors.info, style = AppTheme.typography.caption)
    } else {
        Row(horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.Start), verticalAlignment = Alignment.CenterVertically) {
            Image(painterResource(R.drawable.ic_information), contentDescription = null, colorFilter = ColorFilter.tint(AppTheme.colors.error))
            Text(errorText, color = AppTheme.colors.error, textAlign = TextAlign.Center, style = AppTheme.typography.caption)
        }
    }
}

@Composable
fun ImageButton(drawableResId: Int, alpha: Float, onClick: () -> Unit) {
    // clickable comes before padding, so the whole 48dp square responds to taps while the icon is
    // drawn inside a 12dp inset.
    AsyncImage(
        model = drawableResId,
        contentDescription = null,
        modifier = Modifier.size(48.dp).clickable(onClick = { onClick() }).padding(12.dp),
        alpha = alpha
    )
}
