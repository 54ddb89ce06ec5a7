/*
 * Holds a game's total, open and taken seat counts, each of which may be absent.
 */
package unnamed

data class GameSeats(
    val total: Long?,
    val open: Long?,
    val taken: Long?
)
