package unnamed

import androidx.compose.runtime.Immutable

/** A list that Compose may treat as stable: its items never change after it is made. */
@Immutable
class StableList<T>(val items: List<T>) : List<T> by items
