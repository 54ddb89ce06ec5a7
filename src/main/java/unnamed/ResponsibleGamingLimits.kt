/*
 * Turns a response's play-limit entries into a sorted list of ResponsibleGamingLimit values for
 * one requested type, filling gaps with defaults. buildLimits maps each entry's strings to a
 * period, type and scale, and takes the enabled and required flags from the optional LimitConfig.
 * It then adds entries built by createLimit for periods the config switches on but the response
 * lacks. createLimit takes its amount from defaultAmount and its keys from titleKey and
 * subtitleKey.
 */
package unnamed

import com.pelvevan.domain.models.user.limits.LimitConfig
import java.math.BigDecimal

/**
 * Returns the built-in amount for a type and period. Deposit and per-period bet limits vary with
 * DAY, WEEK or MONTH, where the week value is seven times and the month value thirty times the day
 * value, and they give null for any other period. BET_LIMIT and SESSION_LIMIT ignore the period.
 */
fun ResponsibleGamingLimit.Type.defaultAmount(period: ResponsibleGamingLimit.Period): BigDecimal? {
    val default = when (this) {
        ResponsibleGamingLimit.Type.DEPOSIT_LIMIT -> when (period) {
            ResponsibleGamingLimit.Period.DAY -> 30_000
            ResponsibleGamingLimit.Period.WEEK -> 210_000
            ResponsibleGamingLimit.Period.MONTH -> 900_000
            else -> null
        }
        ResponsibleGamingLimit.Type.BET_LIMIT -> 40_000
        ResponsibleGamingLimit.Type.BET_LIMIT_PER_PERIOD -> when (period) {
            ResponsibleGamingLimit.Period.DAY -> 1_000_000
            ResponsibleGamingLimit.Period.WEEK -> 7_000_000
            ResponsibleGamingLimit.Period.MONTH -> 30_000_000
            else -> null
        }
        ResponsibleGamingLimit.Type.SESSION_LIMIT -> 7
    }
    // The Int is widened to Long, so BigDecimal.valueOf gives scale zero; for example, 30_000
    // becomes 30000. A null default stays null.
    return default?.let { value -> BigDecimal.valueOf(value.toLong()) }
}

/**
 * Builds a new limit from the defaults for this type and period, with no remaining, future or
 * reset data, and with enabled and required both true. Because SESSION_LIMIT ignores the period, a
 * SESSION period gets the amount 7.
 */
fun ResponsibleGamingLimit.Type.createLimit(period: ResponsibleGamingLimit.Period): ResponsibleGamingLimit {
    val title = titleKey
    val subtitle = subtitleKey
    val amount = defaultAmount(period)
    val scale = when (this) {
        ResponsibleGamingLimit.Type.DEPOSIT_LIMIT -> ResponsibleGamingLimit.Scale.CURRENCY
        ResponsibleGamingLimit.Type.BET_LIMIT -> ResponsibleGamingLimit.Scale.CURRENCY
        ResponsibleGamingLimit.Type.BET_LIMIT_PER_PERIOD -> ResponsibleGamingLimit.Scale.CURRENCY
        ResponsibleGamingLimit.Type.SESSION_LIMIT -> ResponsibleGamingLimit.Scale.HOUR
    }

    return ResponsibleGamingLimit(
        type = this,
        period = period,
        titleKey = title,
        subtitleKey = subtitle,
        valueAmount = amount,
        amountLeft = null,
        futureLimitAmount = null,
        futureLimitValidFrom = null,
        scale = scale,
        resetTime = null,
        enabled = true,
        required = true
    )
}

/**
 * The key getters have no else branch, so adding a Type breaks compilation until it is also
 * handled here, below, and in the two functions above.
 */
val ResponsibleGamingLimit.Type.titleKey: String
    get() = when (this) {
        ResponsibleGamingLimit.Type.DEPOSIT_LIMIT -> "deposit_limits_apps_title"
        ResponsibleGamingLimit.Type.BET_LIMIT -> "set_max_bet_amount"
        ResponsibleGamingLimit.Type.BET_LIMIT_PER_PERIOD -> "bet_limits_apps_title"
        ResponsibleGamingLimit.Type.SESSION_LIMIT -> "player_session_interrupt"
    }

val ResponsibleGamingLimit.Type.subtitleKey: String
    get() = when (this) {
        ResponsibleGamingLimit.Type.DEPOSIT_LIMIT -> "deposit_limits_apps_subtitle"
        ResponsibleGamingLimit.Type.BET_LIMIT -> "max_bet_amount_note"
        ResponsibleGamingLimit.Type.BET_LIMIT_PER_PERIOD -> "bet_limits_apps_subtitle"
        ResponsibleGamingLimit.Type.SESSION_LIMIT -> "player_session_interrupt_info"
    }

fun PlayLimitsResponse.buildLimits(
    type: ResponsibleGamingLimit.Type,
    config: LimitConfig?,
): List<ResponsibleGamingLimit> {
    // Default set for an empty mapped list: each period the config enables or requires, plus BET
    // for per-period bet limits.
    fun ResponsibleGamingLimit.Type.defaultLimits(): List<ResponsibleGamingLimit> =
        listOf(
            (config?.dailyEnabled == true || config?.dailyRequired == true) to ResponsibleGamingLimit.Period.DAY,
            (config?.weeklyEnabled == true || config?.weeklyRequired == true) to ResponsibleGamingLimit.Period.WEEK,
            (config?.monthlyEnabled == true || config?.monthlyRequired == true) to ResponsibleGamingLimit.Period.MONTH,
            (this == ResponsibleGamingLimit.Type.BET_LIMIT_PER_PERIOD) to ResponsibleGamingLimit.Period.BET,
        ).filter { (condition, _) -> condition }
            .map { (_, period) ->
                when (period) {
                    // A BET period is built as BET_LIMIT, so it gets the 40_000 default instead of
                    // the null that BET_LIMIT_PER_PERIOD would give for BET.
                    ResponsibleGamingLimit.Period.BET -> ResponsibleGamingLimit.Type.BET_LIMIT.createLimit(
                        period
                    )
                    else -> createLimit(period)
                }
            }

    // An entry survives only if its limitType names a known period. An unknown formatting value
    // just leaves scale null.
    val limits = limits.mapNotNull { limit ->
        val scale = when (limit.formatting) {
            "currency" -> ResponsibleGamingLimit.Scale.CURRENCY
            "hour" -> ResponsibleGamingLimit.Scale.HOUR
            else -> null
        }

        // Session and Bet entries, and every entry when config is null, keep enabled true and
        // required false.
        var enabled = true
        var required = false
        val period = when (limit.limitType) {
            "Session" -> ResponsibleGamingLimit.Period.SESSION
            "Bet" -> ResponsibleGamingLimit.Period.BET
            "Day" -> {
                if (config != null) {
                    enabled = config.dailyEnabled
                    required = config.dailyRequired
                }
                ResponsibleGamingLimit.Period.DAY
            }
            "Week" -> {
                if (config != null) {
                    enabled = config.weeklyEnabled
                    required = config.weeklyRequired
                }
                ResponsibleGamingLimit.Period.WEEK
            }
            "Month" -> {
                if (config != null) {
                    enabled = config.monthlyEnabled
                    required = config.monthlyRequired
                }
                ResponsibleGamingLimit.Period.MONTH
            }
            else -> null
        }
        if (period == null) return@mapNotNull null

        // Session and Bet entries carry their own types; Day, Week and Month entries take the type
        // the caller asked for.
        val limitType = when (limit.limitType) {
            "Deposit" -> ResponsibleGamingLimit.Type.DEPOSIT_LIMIT
            "Session" -> ResponsibleGamingLimit.Type.SESSION_LIMIT
            "Bet" -> ResponsibleGamingLimit.Type.BET_LIMIT
            else -> type
        }
        // A missing limitAmount falls back to the default; for example, a Week entry under
        // DEPOSIT_LIMIT gets 210_000.
        ResponsibleGamingLimit(
            type = limitType,
            period = period,
            titleKey = limitType.titleKey,
            subtitleKey = limitType.subtitleKey,
            valueAmount = limit.limitAmount ?: limitType.defaultAmount(period),
            amountLeft = limit.amountLeft,
            futureLimitAmount = limit.futureLimitAmount,
            futureLimitValidFrom = limit.futureLimitValidFrom,
            scale = scale,
            resetTime = limit.resetTime,
            enabled = enabled,
            required = required
        )
    }.toMutableList()

    // A session type with no mapped entries gets one SESSION limit of 7, whatever the config says.
    // Any other type with no entries and no config returns an empty list.
    if (limits.isEmpty() && type == ResponsibleGamingLimit.Type.SESSION_LIMIT) {
        return listOf(type.createLimit(ResponsibleGamingLimit.Period.SESSION))
    }

    // Periods enabled or required by the config but missing from the source get default limits
    if (limits.isEmpty() && config != null) {
        limits.addAll(type.defaultLimits())
    } else if (config != null) {
        // When entries exist, only absent periods are added, and map is used just for this side
        // effect. For example, a config that enables DAY and requires WEEK, with a DAY entry
        // already present, adds one WEEK limit.
        listOf(
            (config.dailyEnabled || config.dailyRequired) to ResponsibleGamingLimit.Period.DAY,
            (config.weeklyEnabled || config.weeklyRequired) to ResponsibleGamingLimit.Period.WEEK,
            (config.monthlyEnabled || config.monthlyRequired) to ResponsibleGamingLimit.Period.MONTH,
            (type == ResponsibleGamingLimit.Type.BET_LIMIT_PER_PERIOD) to ResponsibleGamingLimit.Period.BET,
        ).filter { (condition, _) -> condition }
            .map { (_, period) ->
                if (limits.all { it.period != period }) {
                    val limitType =
                        if (type == ResponsibleGamingLimit.Type.BET_LIMIT_PER_PERIOD && period == ResponsibleGamingLimit.Period.BET) {
                            ResponsibleGamingLimit.Type.BET_LIMIT
                        } else {
                            type
                        }
                    limits.add(limitType.createLimit(period))
                }
            }
    }

    // DAY, WEEK and MONTH come first in that order. SESSION, BET and any other period share
    // Int.MAX_VALUE, and because sortedWith is stable they keep their relative order at the end.
    return limits.sortedWith(
        compareBy(
            { limit ->
                listOf(
                    ResponsibleGamingLimit.Period.DAY,
                    ResponsibleGamingLimit.Period.WEEK,
                    ResponsibleGamingLimit.Period.MONTH,
                )
                    .indexOf(limit.period).takeIf { it >= 0 } ?: Int.MAX_VALUE
            },
        ),
    )
}
