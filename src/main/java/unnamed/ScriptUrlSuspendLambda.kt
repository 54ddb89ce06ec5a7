/*
 * Builds the widget script configuration for a user and a token. When the user's token differs
 * from the one last stored, settings are loaded with a refresh flag and the player id is looked up
 * again. With no token, the stored token and the player id are cleared. Settings, player id and
 * routes fall back to client defaults when they are missing.
 */
package unnamed

import kotlin.coroutines.cancellation.CancellationException

/**
 * ScriptUrlSuspendLambda
 *
 * Builds the Kickertech configuration from the current user and token.
 * When the user changes, the settings are reloaded and the player id is refreshed,
 * or cleared when there is no user.
 */
class ScriptUrlSuspendLambda(
    val store: ScriptStore,
) {
    suspend operator fun invoke(
        userData: UserStatus?,
        token: String,
    ): KickertechConfig {
        val scriptUrl = ClientConfig.KICKERTECH_BASE_URL + "/js/sbwrp.js"

        // This is true whenever the token changed since the last stored one. For example, a stored
        // null and a new token "a" give true, and so does a stored token with no user.
        val isMissingUserId = userData?.token != store.lastUserToken
        val authActionDto =
            if (userData == null) {
                null
            } else {
                val settingsResult =
                    runCatching {
                        store.settingsRepository
                            .loadSettings(isMissingUserId)
                            .also {
                                // The token is saved only after the settings load succeeds, so a
                                // failed load leaves the flag true on the next call.
                                store.lastUserToken = userData.token
                            }
                    }
                val settingsError = settingsResult.exceptionOrNull()
                // runCatching also catches cancellation, so it is rethrown to keep the coroutine
                // cancellable; any other failure just leaves the settings null.
                if (settingsError is CancellationException) {
                    throw settingsError
                }
                settingsResult.getOrNull()
            }

        if (isMissingUserId) {
            // A user whose token is null still counts as changed when a token was stored, and so
            // falls into the clearing branch.
            if (userData?.token != null) {
                try {
                    // Only the first emitted user is used. A failure other than cancellation keeps
                    // the previous player id.
                    val homepageContentFlow = store.userRepository.observeUser(FetchPolicy.CACHE_IF_POSSIBLE_OR_REMOTE)
                    val homepage = FlowUtils.firstValue(homepageContentFlow)
                    if (homepage != null) {
                        store.playerId = homepage.id.toString()
                    }
                } catch (e: Throwable) {
                    if (e is CancellationException) {
                        throw e
                    }
                }
            } else {
                store.lastUserToken = null
                store.playerId = ""
            }
        }

        // Routes are loaded on every call, and a failure here is not caught.
        val routes = store.routesProvider.repository.loadRoutes()

        // Missing settings fall back to the client franchise and country and to an empty location.
        // Missing routes give "betting" and "live-betting".
        return KickertechConfig(
            bookId = authActionDto?.settings?.franchise ?: ClientConfig.CLIENT_FRANCHISE,
            sportsbookServer = ClientConfig.CLIENT_LANGUAGE,
            token = token,
            walletId = authActionDto?.settings?.country ?: ClientConfig.CLIENT_COUNTRY,
            playerId = store.playerId,
            location = authActionDto?.settings?.language ?: "",
            timezoneString = ClientConfig.CLIENT_TIMEZONE,
            oddsFormat = ClientConfig.CLIENT_ODDS,
            currencySymbol = ClientConfig.CLIENT_CURRENCY,
            scriptUrl = scriptUrl,
            widgetsHost = ClientConfig.widgetsHosts,
            vegasoftServer = ClientConfig.vegasoftServers,
            sportsbookPath = routes.first?.path ?: "betting",
            livePath = routes.second?.path ?: "live-betting",
        )
    }
}
