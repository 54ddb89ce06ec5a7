/*
 * Pairs a live game's optional limits and seats, each null by default.
 */
package unnamed

data class LiveCasinoGameInfo(
    val limits: Limits? = null,
    val seats: GameSeats? = null
)
