/*
 * Holds a single composition local key that defaults to a Defaults instance.
 */
package unnamed

internal object DefaultsHolder {
    val defaultInstance = CompositionLocalKey(defaultValue = Defaults())
}
