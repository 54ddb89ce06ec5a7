/*
 * Gives every limit a validation status and returns copies in input order. A missing amount, or a
 * zero amount on a required limit, is Blocked, and an amount above its period's maximum is Over.
 * Otherwise DAY is checked against WEEK and WEEK against MONTH, so that a shorter period above the
 * next longer one becomes an error.
 */
package unnamed

import java.math.BigDecimal

object AmountStatusMapper {

    @JvmStatic
    fun computeStatuses(
        limits: List<ResponsibleGamingLimit>,
        maxLimits: Map<ResponsibleGamingLimit.Period, BigDecimal?>,
    ): ArrayList<ResponsibleGamingLimit> {
        // A null amount counts as zero here, so a DAY of 50 with a null WEEK still exceeds it. If
        // two limits share a period, the last one wins.
        val byPeriod = limits.associate { it.period to (it.valueAmount ?: BigDecimal.ZERO) }
        val order = arrayOf(ResponsibleGamingLimit.Period.DAY, ResponsibleGamingLimit.Period.WEEK, ResponsibleGamingLimit.Period.MONTH)
            .toList()

        return limits.mapTo(ArrayList(limits.size)) { limit ->
            val value = limit.valueAmount
            val status =
                when {
                    value == null || (BigDecimalUtils.isNullOrZero(value) && limit.required) -> {
                        ValidationResult.InputErrorState(ValidationError.Blocked)
                    }
                    // A period with no maximum, or a null maximum, skips this check.
                    maxLimits[limit.period]?.let { value > it } == true -> {
                        ValidationResult.InputErrorState(ValidationError.Over)
                    }
                    limit.period in order -> {
                        val idx = order.indexOf(limit.period)
                        // MONTH is last in order, so it has no next period and always passes.
                        val next = order.getOrNull(idx + 1)
                        val nextVal = next?.let { byPeriod[it] }
                        if (nextVal != null && value > nextVal) {
                            ValidationResult.InputErrorState(
                                when (limit.period.ordinal) {
                                    1 -> ValidationError.Other
                                    2 -> ValidationError.Under
                                    else -> ValidationError.Over
                                }
                            )
                        } else {
                            ValidationResult.NavigationSuccess
                        }
                    }
                    else -> ValidationResult.NavigationSuccess
                }
            // Only the status changes, so the result has one element per input limit.
            limit.copy(status = status)
        }
    }
}
