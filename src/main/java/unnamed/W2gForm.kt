package unnamed

import java.math.BigDecimal
import java.time.ZonedDateTime

/**
 * A W-2G form issued for a winning bet.
 *
 * @param id Unique identifier for this W-2G form.
 * @param betId Reference to the bet that generated this winning.
 * @param dateWon Date and time when the player won.
 * @param betAmount The amount wagered by the player.
 * @param winAmount The total amount won by the player.
 */
data class W2gForm(
    val id: Long,
    val betId: Long,
    val dateWon: ZonedDateTime,
    val betAmount: BigDecimal,
    val winAmount: BigDecimal
)
