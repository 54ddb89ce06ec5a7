package unnamed

import java.math.BigDecimal

/** Checks entered responsible-gaming limits against the stored ones (SetUserLimitsViewModel). */
class LimitCalculator {

    /** The most a time limit (in minutes, as the operator takes session limits) can hold per period: the period's length. */
    val limitsByKey: Map<LimitEntry.Period, BigDecimal> = mapOf(
        LimitEntry.Period.DAILY to BigDecimal(24 * 60),
        LimitEntry.Period.WEEKLY to BigDecimal(7 * 24 * 60),
        LimitEntry.Period.MONTHLY to BigDecimal(31 * 24 * 60),
    )

    /**
     * The amount [input] for the period [key], judged against the other periods' amounts in
     * [entries]: it may not be negative, smaller than a shorter period's amount or larger than a
     * longer period's.
     */
    fun calculate(key: LimitEntry.Period, input: BigDecimal, entries: List<LimitEntry.Amount>): ValidationResult {
        if (input.signum() < 0) return ValidationResult.Invalid(ValidationError.Under)
        for (other in entries) {
            val amount = other.currentAmount ?: continue
            if (other.period < key && amount > input) return ValidationResult.Invalid(ValidationError.BelowMinimum(amount))
            if (other.period > key && amount < input) return ValidationResult.Invalid(ValidationError.AboveMaximum(amount))
        }
        return ValidationResult.Valid
    }
}
