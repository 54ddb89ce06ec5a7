package unnamed

/** The payload a [ValueHolder6] exposes: the player settings the operator turns on. */
interface Payload {
    /** Names such as player_settings_deposit_limit, one a limit the play limits screen offers. */
    suspend fun getEnabledFeatures(): List<String>
}
