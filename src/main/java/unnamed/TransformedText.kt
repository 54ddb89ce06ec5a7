/*
 * Immutable value pairing an annotated text with its offset mapping.
 */
package unnamed

data class TransformedText(val text: AnnotatedString, val offsetMapping: IntMapping)
