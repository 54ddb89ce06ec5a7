package unnamed

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import java.text.DecimalFormat

// Visual transformation for displaying amounts: uses device-specific group separators and decimal point,
// inserts the grouping separator between every three integer digits, pads the fraction with zero digits
// if it is shorter than required, adds the prefix when there is a fractional part, and exposes the offset
// mapping for cursor navigation.
class GroupingVisualTransformation(
  private val decimalCount: Int,
  private val prefix: String,
) : VisualTransformation {

  private val symbols = (DecimalFormat().decimalFormatSymbols)

  override fun filter(text: AnnotatedString): TransformedText {
    val groupingSeparator: Char = symbols.groupingSeparator
    val decimalSeparator: Char = symbols.decimalSeparator
    val zeroDigit = symbols.zeroDigit
    val sourceText = text.text

    // The last decimalCount characters are the fraction; the rest is grouped from the right, so
    // "1234567" with decimalCount 2 gives "12,345" (with a comma separator), and an empty integer
    // part shows a single zero digit.
    val integerDigits: String = sourceText
      .dropLast(decimalCount)
      .reversed()
      .chunked(3)
      .joinToString(separator = "$groupingSeparator")
      .reversed()
      .ifEmpty { zeroDigit.toString() }

    val fraction: String = sourceText
      .takeLast(decimalCount)
      .let { raw ->
        if (raw.length == decimalCount) {
          raw
        } else {
          // Left-pads a short fraction with zero digits, so "5" with decimalCount 2 becomes "05".
          List(decimalCount - raw.length) { zeroDigit }.joinToString(separator = "") + raw
        }
      }

    // The prefix is added only when decimalCount is above zero; with no fraction the grouped
    // integer digits alone are shown.
    val transformedString =
      if (decimalCount > 0) {
        "$prefix$integerDigits$decimalSeparator$fraction"
      } else {
        integerDigits
      }
    val mapping = DecimalOffsetMapping(
      original = sourceText,
      transformed = transformedString,
      decimalCount = decimalCount,
    )

    return TransformedText(
      AnnotatedString(
        text = transformedString,
        spanStyles = text.spanStyles ?: emptyList(),
        paragraphStyles = text.paragraphStyles ?: emptyList(),
      ),
      mapping,
    )
  }

  // Handles offset conversion for cursor movement between original digit string and rendered form,
  // works both for integer part (with separators) and fractional part.
  private class DecimalOffsetMapping(
    private val original: String,
    private val transformed: String,
    private val decimalCount: Int,
  ) : OffsetMapping {

    override fun transformedToOriginal(offset: Int): Int {
      // When the source holds no integer digits, the visible text is mostly padding, so offsets
      // are measured from the end of both strings.
      val charIndex = if (original.length <= decimalCount) {
        (original.length - (transformed.length - offset)).coerceAtLeast(0)
      } else {
        // Subtracts the separators and prefix characters that come before the offset; this treats
        // every non-digit as inserted.
        offset - transformed.take(offset).count { !it.isDigit() }
      }
      return charIndex.coerceIn(0, original.length)
    }

    override fun originalToTransformed(offset: Int): Int {
      val charIndex = if (original.length <= decimalCount) {
        transformed.length - (original.length - offset)
      } else {
        // Counts the non-digit characters met before the digit at the given offset, then shifts
        // the offset by that count.
        var digitCount = 0
        var nonDigitCount = 0
        for (ch in transformed) {
          if (ch.isDigit()) {
            digitCount++
            if (digitCount > offset) break
          } else {
            nonDigitCount++
          }
        }
        offset + nonDigitCount
      }
      return charIndex.coerceIn(0, transformed.length)
    }
  }
}
