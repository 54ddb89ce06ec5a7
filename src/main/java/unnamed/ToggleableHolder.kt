/*
 * Wraps a single Toggleable2, exposed through @JvmField as a plain field.
 */
package unnamed

internal class ToggleableHolder(
    @JvmField val value: Toggleable2,
)
