/*
 * Pairs a name with a possibly null value; equality compares both fields.
 */
package unnamed

internal data class ValueElement(val name: String, val value: Any?)
