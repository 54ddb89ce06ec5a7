/*
 * Requests a sportsbook token with fixed request fields and copies the URL, HTML and provider into
 * the result. It then has the view model verify against fromScreen and tracks the result before
 * returning it. A failing fetch skips both.
 */
package unnamed

internal class LoadAppConfigContinuation(
    private val loginViewModel: LoginViewModel,
    private val fromScreen: String
) {
    suspend operator fun invoke(): AnTokenResult {
        val request = SportsbookTokenRequest(
            isUsePartnerId = false,
            origin = "Sportsbook::PelveVan",
            url = "pelvevan-sportsbook",
            providerId = 63L,
            lang = "en"
        )
        val response = loginViewModel.api.fetchToken(request)

        val params = AnParams(
            url = response.parameters.url,
            htmlBase64 = response.parameters.htmlBase64,
            provider = response.parameters.provider
        )
        val result = AnTokenResult(params = params)

        loginViewModel.verifyTokenMatches(fromScreen)
        loginViewModel.analytics.track(fromScreen, result)
        return result
    }
}
