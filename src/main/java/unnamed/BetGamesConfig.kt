package unnamed

/**
 * What the BetGames page is opened with (its script reads each through `BetGamesInterface`): the
 * launched session's parameters, and the links the page may leave to (none given: it opens all
 * its links itself).
 */
data class BetGamesConfig(
    val apiUrl: String,
    val clientUrl: String,
    val dateTimeFormat: String,
    val defaultGameId: String,
    val defaultPageName: String,
    val isMobile: String,
    val language: String,
    val oddsFormat: String,
    val partnerCode: String,
    val partnerToken: String,
    val timezone: String,
    val extensionAsWhiteList: List<String> = emptyList(),
    val urlsAsWhiteList: List<String> = emptyList(),
) {
    constructor(parameters: GameParameters) : this(
        parameters.apiUrl.orEmpty(), parameters.clientUrl.orEmpty(), parameters.dateTimeFormat.orEmpty(),
        parameters.gameId.orEmpty(), parameters.pageName.orEmpty(), parameters.isMobile.orEmpty(),
        parameters.language.orEmpty(), parameters.oddsFormat.orEmpty(), parameters.partnerCode.orEmpty(),
        parameters.partnerToken.orEmpty(), parameters.timezone.orEmpty(),
    )
}
