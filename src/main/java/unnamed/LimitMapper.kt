/*
 * Turns a user limit DTO into a list of amount-limit items for the daily, weekly and monthly
 * periods. It walks the DTO's fields in order and maps each known field name to a period and a
 * period label. It then takes the first limit item carrying that label and copies its values into
 * a new item.
 */
package unnamed

import java.time.ZonedDateTime

object LimitMapper {
    fun mapLimits(limits: UserLimitDto): ArrayList<AmountLimit.Item> {
        val resultList = arrayListOf<AmountLimit.Item>()
        limits.fields.forEach {
            val (limitType, timeFrame) = when(it.name) {
                "limit_amount_day" -> Pair(AmountLimit.Period.DAILY, "Day")
                "limit_amount_week" -> Pair(AmountLimit.Period.WEEKLY, "Week")
                "limit_amount_month" -> Pair(AmountLimit.Period.MONTHLY, "Month")
                else -> null
            } ?: return@forEach

            // When no item has the label, limit is null and the new entry still appears, with
            // every value field null.
            val limit = limits.items.firstOrNull { item ->
                item.period == timeFrame
            }

            resultList.add(AmountLimit.Item(
                type = limitType,
                limit = limit?.limit?.stripTrailingZeros(),
                currency = limit?.currency,
                spent = limit?.spent,
                startDate = limit?.startDate?.let { startDate -> ZonedDateTime.parse(startDate) },
                endDate = limit?.endDate,
                howNoticeBefore = limit?.howNoticeBefore,
                isPrevious = false
            ))
        }
        return resultList
    }
}
