package unnamed

import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsPropertyKey

// Returns the value stored for the key, or null when the configuration has none
@Suppress("NOTHING_TO_INLINE", "UNCHECKED_CAST")
inline fun <T> SemanticsConfiguration.getOrDefault(key: SemanticsPropertyKey<T>): T =
    getOrElse(key) { null as T }
