/*
 * One entry of a user's limit history: the amount, type, action, duration, creation time and a
 * deleted flag.
 */
package unnamed

import java.math.BigDecimal
import java.time.ZonedDateTime

data class UserLimitHistory2(
    val id: Long,
    val createdAt: ZonedDateTime,
    val amount: BigDecimal,
    val type: LimitType,
    val action: LimitAction,
    val duration: LimitDuration,
    val isDeleted: Boolean
)
