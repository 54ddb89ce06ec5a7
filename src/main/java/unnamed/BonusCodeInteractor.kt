package unnamed

/** Redeems bonus codes the player types in. */
class BonusCodeInteractor(val repository: BonusRepository) {
    suspend fun redeemBonusCode(code: String?): String? = repository.redeem(code.orEmpty())
}
