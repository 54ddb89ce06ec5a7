/*
 * A deprecated contract that, given a Composer, supplies a default color as a Long and a
 * RippleAlpha.
 */
package unnamed

import androidx.compose.runtime.Composer

@Deprecated("Deprecated in Java")
interface DurationProvider {
    @Deprecated("Deprecated in Java")
    fun defaultColor(host: Composer): Long
    @Deprecated("Deprecated in Java")
    fun alpha(host: Composer): RippleAlpha
}
