/*
 * Holds one bonus record and works out display values from it: whether rollover applies, which
 * date and label key to show, and how much of the rollover amount is already used.
 */
package unnamed

import java.math.BigDecimal
import java.time.ZonedDateTime

data class Bonus(
    val bonusId: Long?,
    val usageId: Long,
    val bonusProduct: BonusProductRef,
    val count: Long,
    val bonusStatus: BonusStatus,
    val bonusName: String?,
    val awardAmount: BigDecimal?,
    val validTo: ZonedDateTime?,
    val receivedAt: ZonedDateTime?,
    val rolloverAmount: BigDecimal?,
    val rolloverAmountLeft: BigDecimal?,
    val isActive: Boolean?,
    val canActivate: Boolean,
    val canCancel: Boolean,
    val currencySymbol: String,
    val currencySignAtStart: Boolean,
) {
    /**
     * True only when isActive is exactly true, with null counting as false, and the status is
     * TO_ROLLOVER or RECEIVED.
     */
    val isRolloverEligible = isActive == true &&
        (bonusStatus == BonusStatus.TO_ROLLOVER || bonusStatus == BonusStatus.RECEIVED)
    /**
     * Both this and validityKey depend on the same flag, so an eligible bonus shows validTo with
     * the "valid till" key, and any other shows receivedAt with the "valid from" key.
     */
    val expiresAt = if (isRolloverEligible) validTo else receivedAt
    val validityKey = if (isRolloverEligible) "bonus_valid_till" else "bonus_title_valid_from"
    /**
     * Example: rolloverAmount 100 and rolloverAmountLeft 30 give 70. A null amount left counts as
     * zero, giving 100, and a null rolloverAmount gives zero.
     */
    val rolloverUsed =
        if (rolloverAmount != null) rolloverAmount - (rolloverAmountLeft ?: BigDecimal.ZERO)
        else BigDecimal.ZERO
}
