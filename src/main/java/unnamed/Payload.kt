package unnamed

/** The payload a [ValueHolder6] exposes: the player settings the operator turns on. */
interface Payload {
    /** Names such as player_settings_deposit_limit, one a limit the play limits screen offers. */
    suspend fun getEnabledFeatures(): List<String>
}

/**
 * The player settings as the operator tells them for the signed-in player: the strings of
 * restapi/v1/user/segments (the one list of the player's own names the API serves).
 */
class PlayerSegments(private val api: PersonalApi) : Payload {
    override suspend fun getEnabledFeatures(): List<String> = api.getSegments()
}
