/*
 * Holds a ticket's state: still loading, or resolved into W2G form data with bet, win and wager.
 */
package unnamed

import java.math.BigDecimal
import java.time.ZonedDateTime

sealed class TicketState {
    /**
     * Both variants expose this id.
     */
    abstract val id: String

    data class Loading(override val id: String) : TicketState()

    data class W2gForm(
        override val id: String,
        val w2gFormId: Long,
        val dateTime: ZonedDateTime,
        val betId: Long,
        val win: BigDecimal,
        val wager: BigDecimal
    ) : TicketState()

}
