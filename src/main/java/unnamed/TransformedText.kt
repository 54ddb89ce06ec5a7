package unnamed

import androidx.compose.ui.text.AnnotatedString

/**
 * The offset mapping must convert cursor positions between the source text and the displayed text.
 */
data class TransformedText(val text: AnnotatedString, val offsetMapping: IntMapping)
