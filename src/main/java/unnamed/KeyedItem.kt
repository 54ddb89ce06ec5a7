/*
 * A Compose modifier element that exposes a typed key and a UnitResult spec.
 */
package unnamed

import androidx.compose.ui.Modifier

interface KeyedItem<T> : Modifier.Element {
    val key: KeyRef<T>
    val spec: UnitResult
}
