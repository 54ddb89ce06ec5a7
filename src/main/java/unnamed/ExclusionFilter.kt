package unnamed

/**
 * The bet limits of the play limits screen (its betLimitRepo): the per-period limits and the
 * single-bet limit the operator holds for the player (profile/bet_limits).
 */
class ExclusionFilter(private val api: PersonalApi) {
    suspend fun getBetLimits(): List<ResponsibleGamingLimit> =
        api.getBetLimits().buildLimits(ResponsibleGamingLimit.Type.BET_LIMIT_PER_PERIOD, null)
}
