/*
 * Reads the bonus API's one list response in two ways, as active bonuses and as bonus history, and
 * forwards claim, activate and cancel calls. Both reads call getBonusList and split the bonuses by
 * status id. Activate and cancel send only the bonus coupon.
 */
package unnamed

import java.math.BigDecimal

class TransactionRepositoryImpl(private val api: BonusApi) : TransactionRepository {

    override suspend fun getBonusList(): List<BonusState> {
        // Only status ids 1, 2 and 6 are kept here, while 3, 4 and 5 go to getBonusHistory.
        val activeBonusIds = listOf(1L, 2L, 6L)

        val response = api.getBonusList()

        // Product and status ids with no matching entry become UNKNOWN instead of failing.
        // roundStakeMaxAmount holds the currency symbol, or the code when the symbol is empty, and
        // roundStakeMaxAmountUsed is true whenever the code is non-empty.
        return response.bonuses().filter { bonus ->
            bonus.statusId() in activeBonusIds
        }.map { bonus ->
            BonusState(
                id = bonus.id(),
                coupon = bonus.coupon(),
                productRef = BonusProductRef.entries.find { it.id == bonus.product().id() } ?: BonusProductRef.UNKNOWN,
                label = bonus.quantity(),
                status = BonusStatus.entries.find { it.id == bonus.statusId() } ?: BonusStatus.UNKNOWN,
                descriptionShort = bonus.description(),
                balance = bonus.amount(),
                startedAt = bonus.startedAt(),
                finishedAt = bonus.finishedAt(),
                turnoverProgressedAmount = bonus.turnoverProgressedAmount(),
                wageringTotal = bonus.wageringTotal(),
                expiresAt = bonus.expiresAt(),
                imageId = bonus.imageId(),
                imageUrl = bonus.imageUrl(),
                roundStakeMaxAmount = bonus.currency().symbol().ifEmpty { bonus.currency().code() },
                roundStakeMaxAmountUsed = bonus.currency().code().isNotEmpty()
            )
        }
    }

    override suspend fun getBonusHistory(page: Int): PagedResult<List<BonusHistoryEntry>> {
        val historyBonusIds = listOf(4L, 3L, 5L)

        val response = api.getBonusList()

        val bonuses = response.bonuses().filter { bonus ->
            bonus.statusId() in historyBonusIds
        }.map { bonus ->

            val dateRaw = bonus.finishedAt()
            // Product id 9 gives a Count built from quantity, and any other product gives an
            // Amount. For example, a null amount with symbol "" and code "EUR" becomes Amount(0,
            // "EUR", true).
            val measure = if (bonus.product().id() == 9L) {
                Measure.Count(rawValue = bonus.quantity())
            } else {
                Measure.Amount(
                    value = bonus.amount() ?: BigDecimal.ZERO,
                    currency = bonus.currency().symbol().ifEmpty { bonus.currency().code() },
                    currencyUsed = bonus.currency().code().isNotEmpty()
                )
            }
            BonusHistoryEntry(
                id = bonus.id().toString(),
                label = bonus.description(),
                date = dateRaw,
                amount = measure,
                status = BonusStatus.entries.find { it.id == bonus.statusId() } ?: BonusStatus.UNKNOWN,
                product = BonusProductRef.entries.find { it.id == bonus.product().id() } ?: BonusProductRef.UNKNOWN
            )
        }

        // All matching entries are returned in one PagedResult, with its other two fields null.
        return PagedResult(bonuses, null, null)
    }

    override suspend fun claimPromotion(code: String) {
        // Only the code is sent, and the first request field is null.
        api.claimPromotion(ClaimPromotionRequest(null, code))
    }

    override suspend fun activateBonusV2(bonus: BonusState): ResponseV2<Unit> {
        // The request body carries nothing but the coupon, and the same holds for activateBonus
        // and cancelBonus.
        return api.activateBonusV2(BonusRequestBody(bonus.coupon))
    }

    override suspend fun activateBonus(bonus: BonusState): UnitApiResult {
        return api.activateBonus(BonusRequestBody(bonus.coupon))
    }

    override suspend fun cancelBonus(bonus: BonusState): UnitApiResult {
        return api.cancelBonus(BonusRequestBody(bonus.coupon))
    }
}
