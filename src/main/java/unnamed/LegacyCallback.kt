/*
 * Deprecated single-method modifier element with a change notification callback.
 */
package unnamed

import androidx.compose.ui.Modifier

@Deprecated(message = "", level = DeprecationLevel.WARNING)
fun interface LegacyCallback : Modifier.Element {
    fun notifyChanged()
}
