package unnamed

import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.PersistentCompositionLocalMap
import androidx.compose.runtime.ProvidedValue

/**
 * A key missing from the map falls back to its default; the cast is unchecked because entries are
 * stored untyped.
 */
@Suppress("UNCHECKED_CAST")
inline fun <T> CompositionLocalMap.read(key: CompositionLocal<T>): T =
    (this[key] ?: key.defaultFactory()).currentValue(this) as T

/**
 * The result holds only the provided keys. A later duplicate key replaces the earlier one.
 */
fun Array<ProvidedValue<*>>.provideAll(parentScope: CompositionLocalMap, currentScope: CompositionLocalMap): CompositionLocalMap {
    // builder starting from the empty map
    val empty = PersistentCompositionLocalMap.Empty
    val builder = PersistentCompositionLocalMap.Builder()
    builder.ownership = MutabilityOwnership()
    builder.node = empty.node
    builder.size = empty.size
    builder.map = empty
    for (it in this@provideAll) {
        val key = it.key
        // a value that cannot override is only used when the parent scope lacks the key
        if (it.canOverride || !parentScope.containsKey(key)) {
            // The current scope's existing entry for the key is passed so the new state can be
            // resolved against it.
            builder.put(key, key.resolveState(it, currentScope[key]))
        }
    }
    return builder.build()
}
