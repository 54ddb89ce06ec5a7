package unnamed

import androidx.compose.ui.text.AnnotatedString

/**
 * Returns the selected text. This function will return empty string if there's no selection.
 */
fun BonusInfo.selectedText(): AnnotatedString {
    return annotatedString.subSequence(TextRange.min(selection), TextRange.max(selection))
}

/**
 * Returns the text after the selection.
 */
fun BonusInfo.textAfter(maxChars: Int): AnnotatedString {
    // Clamped to the text length so subSequence never runs past the end.
    val subTextEnd = minOf(TextRange.max(selection) + maxChars, annotatedString.text.length)
    return annotatedString.subSequence(TextRange.max(selection), subTextEnd)
}

/**
 * Returns the text before the selection.
 */
fun BonusInfo.textBefore(maxChars: Int): AnnotatedString {
    // Clamped at 0; e.g. a selection starting at 3 with maxChars 10 begins at 0.
    val subTextStart = maxOf(0, TextRange.min(selection) - maxChars)
    return annotatedString.subSequence(subTextStart, TextRange.min(selection))
}
