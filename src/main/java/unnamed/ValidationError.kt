package unnamed

import java.math.BigDecimal

/** Why a value was refused. */
sealed interface ValidationError {
    data object InvalidIban : ValidationError

    /** The amount is under [limit]. */
    data class BelowMinimum(val limit: BigDecimal) : ValidationError

    /** The amount is over [limit]. */
    data class AboveMaximum(val limit: BigDecimal) : ValidationError
}
