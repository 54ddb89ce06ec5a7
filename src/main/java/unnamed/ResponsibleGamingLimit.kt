package unnamed

import java.math.BigDecimal
import java.time.ZonedDateTime

/**
 * One responsible-gaming limit of the play limits screen: its type and period, the amount set
 * ([valueAmount]), what is left of it, a pending change, and the status the screen checks it to.
 */
data class ResponsibleGamingLimit(
    val type: Type,
    val period: Period,
    val titleKey: String,
    val subtitleKey: String,
    val valueAmount: BigDecimal?,
    val amountLeft: BigDecimal?,
    val futureLimitAmount: BigDecimal?,
    val futureLimitValidFrom: ZonedDateTime?,
    val scale: Scale?,
    val resetTime: ZonedDateTime?,
    val enabled: Boolean,
    val required: Boolean,
    val status: ValidationResult = ValidationResult.Idle,
) {
    enum class Type { DEPOSIT_LIMIT, BET_LIMIT, BET_LIMIT_PER_PERIOD, SESSION_LIMIT }

    enum class Period { DAY, WEEK, MONTH, BET, SESSION }

    enum class Scale { CURRENCY, HOUR }

    /** A limit with no amount set is unlimited. */
    val limitType: LimitType get() = if (valueAmount == null) LimitType.Unlimited else LimitType.Limited
}

/** Whether a play limit holds an amount. */
enum class LimitType { Limited, Unlimited }
