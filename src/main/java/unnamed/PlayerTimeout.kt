/*
 * Pairs a numeric disable reason with the time that disable ends.
 */
package unnamed

import java.time.ZonedDateTime

data class PlayerTimeout(
    val disableReason: Int,
    val disableUntil: ZonedDateTime
)
