package unnamed

/** The deposit limits of the play limits screen (its depositLimitRepo), from profile/deposit_limits. */
class PlayLimitsInfoSource(private val api: PersonalApi) {
    suspend fun getDepositLimits(): List<ResponsibleGamingLimit> =
        api.getDepositLimits().buildLimits(ResponsibleGamingLimit.Type.DEPOSIT_LIMIT, null)
}
