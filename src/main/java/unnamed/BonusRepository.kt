package unnamed

import java.math.BigDecimal
import java.time.ZonedDateTime

/** The player's bonuses on the operator's server (BonusApi): list, history, activate, cancel, redeem a code. */
class BonusRepository(private val api: BonusApi) {

    /** Every bonus of the player; current ones (available or running) have isActive true. */
    suspend fun getBonusesState(): List<Bonus> = api.getBonusList().bonuses.map { dto ->
        val status = BonusStatus.of(dto.statusId)
        Bonus(
            bonusId = dto.coupon?.toLongOrNull(),
            usageId = dto.id,
            bonusProduct = BonusProductRef.of(dto.product?.id),
            count = dto.quantity?.toLong() ?: 0L,
            bonusStatus = status,
            bonusName = dto.description,
            awardAmount = dto.amount,
            validTo = dto.expiresAt?.let(ZonedDateTime::parse),
            receivedAt = dto.startedAt?.let(ZonedDateTime::parse),
            rolloverAmount = dto.wageringTotal,
            // What is still to be wagered: the total less what has been wagered so far.
            rolloverAmountLeft = dto.wageringTotal?.subtract(dto.turnoverProgressedAmount ?: BigDecimal.ZERO),
            isActive = status == BonusStatus.RECEIVED || status == BonusStatus.TO_ROLLOVER,
            canActivate = status == BonusStatus.RECEIVED,
            canCancel = status == BonusStatus.RECEIVED || status == BonusStatus.TO_ROLLOVER,
            currencySymbol = currencyUnit(dto),
            currencySignAtStart = dto.currency?.symbol != null,
        )
    }

    /** The bonuses that have ended (completed, cancelled or expired), the latest first. */
    suspend fun getBonusHistory(): List<BonusHistoryEntry> = api.getBonusList().bonuses
        .filter { BonusStatus.of(it.statusId) in ENDED }
        .map { dto ->
            val product = BonusProductRef.of(dto.product?.id)
            BonusHistoryEntry(
                id = dto.id.toString(),
                title = dto.description,
                date = (dto.finishedAt ?: dto.expiresAt)?.let(ZonedDateTime::parse),
                value = if (product == BonusProductRef.FREE_SPIN) Measure.Count(dto.quantity?.toLong() ?: 0L)
                else Measure.Amount(dto.amount ?: BigDecimal.ZERO, currencyUnit(dto), dto.currency?.symbol != null),
                status = BonusStatus.of(dto.statusId),
                bonusProduct = product,
            )
        }
        .sortedByDescending { it.date }

    /** Activates the bonus, or with [active] false cancels it. */
    suspend fun setActive(id: Long, active: Boolean) {
        if (active) api.activateBonusV2(BonusRequestDto(id)) else deleteBonus(id)
    }

    /** Cancels the bonus; an active one gives back its bonus money. */
    suspend fun deleteBonus(id: Long) = api.cancelBonus(BonusRequestDto(id))

    /** Redeems a bonus code; returns the server's message. */
    suspend fun redeem(code: String): String? = api.claimPromotion(ClaimPromotionRequest(null, code)).text

    /** A symbol is written before the amount, a currency code after it. */
    private fun currencyUnit(dto: BonusListResponse.BonusDto): String = dto.currency?.symbol ?: dto.currency?.code.orEmpty()

    private companion object {
        val ENDED = setOf(BonusStatus.COMPLETED, BonusStatus.CANCELLED, BonusStatus.EXPIRED)
    }
}
