/*
 * Turns each authentication state from the upstream flow into a ClientConfig, using server
 * settings where present and ClientDefaults field by field elsewhere. The flow is cold, so each
 * collect call collects upstream again. Every upstream value triggers one settings fetch and one
 * emit, even when the fetch throws.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappingFlow2(
    val upstream: Flow<Any?>,
    val sessionRepository: DependencyPair
) : Flow<ClientConfig> {
    override suspend fun collect(collector: FlowCollector<ClientConfig>) {
        upstream.collect { value ->
            val authState = value as AuthState
            val unauthorizedState = authState as? AuthState.Unauthorized
            // Only the Unauthorized subtype sets this flag; any other AuthState is treated as
            // authorized by fetchSettings.
            val isUnauthorized = unauthorizedState != null

            var targetClientUrl = ClientDefaults.CLIENT_URL
            var targetApiUrl = ClientDefaults.API_URL
            var targetPartnerCode = ClientDefaults.PARTNER_CODE
            var targetPartnerToken = ClientDefaults.PARTNER_TOKEN
            var targetLanguage = ClientDefaults.CLIENT_LANGUAGE
            var targetTimezone = ClientDefaults.CLIENT_TIMEZONE
            var targetOdds = ClientDefaults.CLIENT_ODDS
            var targetGameId = ClientDefaults.DEFAULT_GAME_ID
            // Extra params fall back to an empty string rather than a ClientDefaults constant.
            var targetExtraParams = ""
            var targetIsMobile = ClientDefaults.CLIENT_IS_MOBILE
            var targetDateTimeFormat = ClientDefaults.CLIENT_DATE_TIME_FORMAT

            // Server values override the defaults; on failure the values resolved so far are kept
            try {
                // The request always uses the default language, not a server-supplied one.
                val sessionDto = sessionRepository.service.fetchSettings(
                    isUnauthorized,
                    ClientDefaults.CLIENT_LANGUAGE
                )
                // Assignments start only after the fetch returns, so a throwing fetch leaves every
                // field at its default. A null response or null settings also yields defaults: a
                // response with only apiUrl set gives that URL and defaults for the rest.
                targetClientUrl = sessionDto?.settings?.clientUrl ?: ClientDefaults.CLIENT_URL
                targetApiUrl = sessionDto?.settings?.apiUrl ?: ClientDefaults.API_URL
                targetPartnerCode = sessionDto?.settings?.partnerCode ?: ClientDefaults.PARTNER_CODE
                targetPartnerToken = sessionDto?.settings?.partnerToken ?: ClientDefaults.PARTNER_TOKEN
                targetLanguage = sessionDto?.settings?.clientLanguage ?: ClientDefaults.CLIENT_LANGUAGE
                targetTimezone = sessionDto?.settings?.clientTimezone ?: ClientDefaults.CLIENT_TIMEZONE
                targetOdds = sessionDto?.settings?.clientOdds ?: ClientDefaults.CLIENT_ODDS
                targetGameId = sessionDto?.settings?.defaultGameId ?: ClientDefaults.DEFAULT_GAME_ID
                targetExtraParams = sessionDto?.settings?.extraParams ?: ""
                targetIsMobile = sessionDto?.settings?.clientIsMobile ?: ClientDefaults.CLIENT_IS_MOBILE
                targetDateTimeFormat =
                    sessionDto?.settings?.clientDateTimeFormat ?: ClientDefaults.CLIENT_DATE_TIME_FORMAT
            } catch (ignored: Throwable) {}

            // Arguments are positional and follow a different order from the declarations above
            // (apiUrl before clientUrl, timezone after the date format), so they must match
            // ClientConfig's constructor. Game codes always come from ClientDefaults.
            collector.emit(
                ClientConfig(
                    targetApiUrl,
                    targetClientUrl,
                    targetPartnerCode,
                    targetPartnerToken,
                    targetLanguage,
                    targetOdds,
                    targetGameId,
                    targetExtraParams,
                    targetIsMobile,
                    targetDateTimeFormat,
                    targetTimezone,
                    ClientDefaults.gameCodes,
                    ClientDefaults.gameCodesOverride
                )
            )
        }
    }
}
